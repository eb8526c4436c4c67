// Stand-in for a ViewPager page transformer (renamed PermissionHelper): fades pages by their distance from the centre.
package transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PermissionHelper implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
