/*
 * Unparcels the search view's saved state for the parcel framework. The kind set at construction
 * picks the type built; any kind other than 0 makes createFromParcel and newArray throw
 * IllegalStateException.
 */
package app.ui.legacy;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator built as new SearchViewSavedStateCreator(kind); kind 0 creates SearchViewSavedState.
 */
public final class SearchViewSavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SearchViewSavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (kind) {
            case 0: return new SearchViewSavedState(source, loader);
            default: throw new IllegalStateException("Unknown creator kind " + kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Delegates with a null loader, so both entry points go through the same switch on kind.
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            // Returns a typed SearchViewSavedState array of the requested size with every slot
            // null.
            case 0: return new SearchViewSavedState[size];
            default: throw new IllegalStateException("Unknown creator kind " + kind);
        }
    }
}
