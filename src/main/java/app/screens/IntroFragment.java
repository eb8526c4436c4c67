/*
 * Fragment that inflates a layout and attaches a ClickAction with code 10 to one image, and that
 * receives permission results for request code 23.
 */
package app.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import brivador.textonvideo.animated.animatedtext.tutorial.AppIntroActivity;

import common.ClickAction;

public class IntroFragment extends Fragment {

    public static final int defaultValue = 0;
    public final int permissionRequestCode;
    
    public IntroFragment() {
        this.permissionRequestCode = 23;
     }
    
     @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }
    
     @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate( 2131558478, viewGroup, false);
        ((ImageView) inflate.findViewById(2131361944)).setOnClickListener(new ClickAction(this,  10));
        return inflate;
    }
    
     @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Results for any request code other than permissionRequestCode are ignored.
        if (i != this.permissionRequestCode) {
            return;
        }
        // An empty results array, as after a cancelled request, skips reading the first entry.
        if (iArr.length > defaultValue) {
            int result = iArr[0];
        }
         AppIntroActivity appIntroActivity = AppIntroActivity.instance;
    }
    
}
