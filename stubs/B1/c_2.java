// Stand-in for the image picker library's Image model (obfuscated name): a picked image, p is its path.
package B1;

import android.os.Parcel;
import android.os.Parcelable;

public class c_2 implements Parcelable {
    public final long id;
    public final String name;
    public final String p;

    public c_2(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.p = path;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(name);
        out.writeString(p);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<c_2> CREATOR = new Creator<c_2>() {
        @Override
        public c_2 createFromParcel(Parcel in) {
            return new c_2(in.readLong(), in.readString(), in.readString());
        }

        @Override
        public c_2[] newArray(int size) {
            return new c_2[size];
        }
    };
}
