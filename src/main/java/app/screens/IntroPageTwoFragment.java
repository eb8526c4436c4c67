/*
 * Fragment that inflates its page layout and attaches a ClickAction with code 11 to one image
 * view.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import common.ClickAction;

@android.annotation.SuppressLint({"NewApi"})
public class IntroPageTwoFragment extends Fragment  {

    public IntroPageTwoFragment() {
     }
    
     @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Passing false leaves attaching the view to the container to the fragment manager.
        View inflate = layoutInflater.inflate( 2131558476, viewGroup, false);
        ((ImageView) inflate.findViewById(2131361949)).setOnClickListener(new ClickAction(this,  11));
        return inflate;
    }
    
}
