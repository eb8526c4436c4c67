/*
 * Saved view state that adds a sparse array of parcelables, keyed by int id, on top of the base
 * saved state. writeToParcel writes the entry count, then an id array, then a parcelable array.
 * The parcel constructor reads them back in that same order and rebuilds the sparse array.
 */
package app.ui.compat;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import app.ui.legacy.ParcelableCreator;
import loadingDialog.SavedStateBase;

public final class SavedState extends SavedStateBase {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableCreator(2);
    public SparseArray sparseParcelables;

    public SavedState(Parcelable superState) {
        super(superState);
    }

    public SavedState(Parcel in, ClassLoader loader) {
        super(in, loader);

        // The count must be read first because readIntArray fills an array of exactly that size.
        final int size = in.readInt();
        final int[] ids = new int[size];
        in.readIntArray(ids);
        final Parcelable[] parcelables = in.readParcelableArray(loader);

        sparseParcelables = new SparseArray<>(size);
        for (int i = 0; i < size; i++) {
            sparseParcelables.append(ids[i], parcelables[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // A null array is written as count 0 with empty arrays, so reading it back yields an
        // empty, non-null sparse array.
        final int size = sparseParcelables != null ? sparseParcelables.size() : 0;
        dest.writeInt(size);
        final int[] ids = new int[size];
        final Parcelable[] parcelables = new Parcelable[size];
        for (int i = 0; i < size; i++) {
            // SparseArray returns keys in ascending order, which suits the append calls made when
            // reading back.
            ids[i] = sparseParcelables.keyAt(i);
            parcelables[i] = (Parcelable) sparseParcelables.valueAt(i);
        }
        dest.writeIntArray(ids);
        dest.writeParcelableArray(parcelables, flags);
    }
}
