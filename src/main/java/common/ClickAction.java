package common;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.paolorotolo.appintro.AppIntro2;

import permissions.PermissionUtils;

/**
 * Click listeners of the tutorial slides, chosen by kind; the owner is the slide fragment.
 * 10 asks for the storage permissions, 11 moves to the next slide, 12 finishes the tutorial as
 * its done button does.
 */
public final class ClickAction implements View.OnClickListener {
    public final int kind;
    public final Fragment owner;

    public ClickAction(Fragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 10:
                // 23 is IntroFragment's permissionRequestCode, which its result handler checks.
                owner.requestPermissions(PermissionUtils.STORAGE_PERMISSIONS, 23);
                return;
            case 11: {
                ViewPager pager = ((AppIntro2) owner.requireActivity()).getPager();
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                return;
            }
            default:
                ((AppIntro2) owner.requireActivity()).onDonePressed(owner);
                return;
        }
    }
}
