/*
 * A parcelable record of a label, a value and a timestamp. `writeToParcel` writes the timestamp
 * first and then the two strings, so any reader must use the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class HistoryEntry implements Parcelable {

    public static final android.os.Parcelable.Creator<HistoryEntry> CREATOR = new android.support.v4.media.a_2(25);
    public long timestamp;
    public String label;
    public String value;

    public HistoryEntry(String label, String value, long timestamp) {
        this.timestamp = timestamp;
        this.label = label;
        this.value = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.timestamp);
        parcel.writeString(this.label);
        parcel.writeString(this.value);
    }

    /**
     * Leaves `label` and `value` null and `timestamp` 0.
     */
    public HistoryEntry() {
    }
}
