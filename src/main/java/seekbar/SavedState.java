/*
 * Carries one int, value, through a Parcel beside the View state saved by the superclass, so a
 * seek bar's value survives state saving.
 */
package seekbar;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/** Saved state of a timeline seek bar: its value. */
public class SavedState extends View.BaseSavedState {
    public int value;

    public SavedState(Parcelable superState) {
        super(superState);
    }

    public SavedState(Parcel source) {
        super(source);
        // Reads in the same order writeToParcel writes, superclass state first and then value;
        // changing one order without the other misreads the parcel.
        value = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(value);
    }

    public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
        @Override
        public SavedState createFromParcel(Parcel source) {
            return new SavedState(source);
        }

        @Override
        public SavedState[] newArray(int size) {
            return new SavedState[size];
        }
    };
}
