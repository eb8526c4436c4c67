/*
 * Unparcels saved view state for the parcel framework. The kind given at construction picks which
 * type createFromParcel builds and which array newArray makes, and any kind other than 2 throws
 * IllegalStateException from both.
 */
package app.ui.legacy;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.compat.SavedState;

/**
 * Parcelable creator built as new ParcelableCreator(kind); kind 2 creates app.ui.compat.SavedState.
 */
public final class ParcelableCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (kind) {
            case 2: return new SavedState(source, loader);
            default: throw new IllegalStateException("Unknown creator kind " + kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Delegates with a null loader, so both entry points share the one switch and its error
        // for unknown kinds.
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 2: return new SavedState[size];
            default: throw new IllegalStateException("Unknown creator kind " + kind);
        }
    }
}
