// Stand-in for loadingDialog.SavedStateBase = renamed androidx.customview AbsSavedState (joined: extends its stand-in).
package loadingDialog;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedStateBase extends androidx.customview.view.AbsSavedState {
    protected SavedStateBase(Parcelable superState) {
        super(superState);
    }

    protected SavedStateBase(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
