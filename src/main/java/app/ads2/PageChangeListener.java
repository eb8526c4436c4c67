/*
 * ViewPager page listener whose behavior depends on mode, and which ignores scroll events. Mode 0
 * copies the selected entry of CustomAdsActivity.imageList, as a string, into the activity's
 * packageName. Any other mode checks the indicator child at the selected position. target must be
 * a CustomAdsActivity for mode 0 and a ViewPagerIndicator otherwise.
 */
package app.ads2;

import android.util.Log;
import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import brivador.textonvideo.animated.animatedtext.adss.CustomAdsActivity;

import it.xabaras.android.viewpagerindicator.widget.ViewPagerIndicator;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public PageChangeListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // no-op
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        // no-op
    }

    @Override
    public void onPageSelected(int position) {
        switch (mode) {
            case 0:
                ((CustomAdsActivity) target).packageName = CustomAdsActivity.imageList
                        .get(position).toString();
                break;
            default:
                // If no child exists at that position, getChildAt returns null. The resulting
                // exception is logged rather than thrown.
                try {
                    ViewPagerIndicator indicator = (ViewPagerIndicator) target;
                    indicator.check(indicator.getChildAt(position).getId());
                } catch (Exception ex) {
                    int unused = ViewPagerIndicator.u;
                    Log.e("ViewPagerIndicator", ViewPagerIndicator.b(ex));
                }
                break;
        }
    }
}
