// Stand-in for the R8 Parcelable.Creator group android.support.v4.media.a_2: creates the app's parcelables by kind.
package android.support.v4.media;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.CameraState;
import app.model.HistoryEntry;

public final class a_2 implements Parcelable.Creator {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 26) {
            return new CameraState(parcel);
        }
        long timestamp = parcel.readLong();
        String label = parcel.readString();
        String value = parcel.readString();
        return new HistoryEntry(label, value, timestamp);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 26 ? new CameraState[size] : new HistoryEntry[size];
    }
}
