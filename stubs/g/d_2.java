// Stand-in for the R8 lambda group g.d_2 (owner, kind): the listeners created with it; 9 is the content-install screen's start button.
package g;

import android.content.Intent;
import android.view.View;

import brivador.textonvideo.animated.animatedtext.tutorial.CopyDataActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.TextStartActivity;

public final class d_2 implements View.OnClickListener {
    public final Object o;
    public final int b;

    public d_2(Object o, int b) {
        this.o = o;
        this.b = b;
    }

    @Override
    public void onClick(View view) {
        switch (b) {
            case 9: {
                // The content is installed: the home screen opens and the install screen closes.
                CopyDataActivity activity = (CopyDataActivity) o;
                activity.startActivity(new Intent(activity, TextStartActivity.class));
                activity.finish();
                return;
            }
            default:
                return;
        }
    }
}
