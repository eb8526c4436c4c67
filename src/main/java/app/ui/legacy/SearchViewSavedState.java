/*
 * Saved state for a search view that adds one flag, isIconified, on top of what SavedStateBase
 * stores. The flag is written after the base state and read back in the same order, boxed through
 * writeValue and readValue.
 */
package app.ui.legacy;

import android.os.Parcel;
import android.os.Parcelable;

import state.SavedStateBase;

public final class SearchViewSavedState extends SavedStateBase {
    public boolean isIconified;
    public static final Parcelable.Creator<SearchViewSavedState> CREATOR;

    /**
     * Restore path used by CREATOR: the base constructor must consume its share of the parcel
     * first so that readValue lands on the flag.
     */
    public SearchViewSavedState(final Parcel parcel, final ClassLoader classLoader) {
        super(parcel, classLoader);
        this.isIconified = (boolean) parcel.readValue((ClassLoader)null);
    }

    @Override
    public final String toString() {
        return "SearchView.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " isIconified=" + this.isIconified + "}";
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        super.writeToParcel(parcel, n);
        parcel.writeValue((Object)this.isIconified);
    }

    static {
        CREATOR = (Parcelable.Creator)new SearchViewSavedStateCreator(0);
    }

    /**
     * Save path that wraps the superclass state; isIconified stays false until it is assigned.
     */
    public SearchViewSavedState(final Parcelable parcelable) {
        super(parcelable);
    }
}
