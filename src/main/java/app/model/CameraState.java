/*
 * A parcelable camera setting made of a label and an enabled flag; the default is "Camera" and
 * disabled. `writeToParcel` writes the string and then the flag as one byte, and the `Parcel`
 * constructor reads them back in that same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CameraState implements Parcelable {

    public static final CameraState DEFAULT = new CameraState();

    public static final Parcelable.Creator<CameraState> CREATOR = new android.support.v4.media.a_2(26);
    public final String label;
    public final boolean enabled;

    public CameraState() {
        this.label = "Camera";
        this.enabled = false;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.label);
        parcel.writeByte((byte) (this.enabled ? 1 : 0));
    }

    public CameraState(Parcel parcel) {
        this.label = parcel.readString();
        // Any nonzero byte reads as enabled, matching the 1/0 written above.
        this.enabled = parcel.readByte() != 0;
    }
}
