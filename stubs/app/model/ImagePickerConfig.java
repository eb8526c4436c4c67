// Stand-in for the image picker library's ImagePickerConfig (renamed): the picker options, passed as a Parcelable extra.
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ImagePickerConfig implements Parcelable {
    public static boolean debugMode;
    public boolean folderMode;
    public boolean cameraOnly;
    public String folderTitle;
    public boolean multipleMode;
    public int maxSize;
    public boolean showCamera;
    public String toolbarColor;
    public boolean alwaysShowDoneButton;
    public int requestCode;
    public boolean keepScreenOn;
    public boolean showNumberIndicator;
    public boolean showDoneButton;
    public boolean selectionEnabled;
    public boolean appendSelection;
    public boolean pauseButton;

    public ImagePickerConfig() {
    }

    protected ImagePickerConfig(Parcel in) {
        boolean[] b = new boolean[11];
        in.readBooleanArray(b);
        folderMode = b[0];
        cameraOnly = b[1];
        multipleMode = b[2];
        showCamera = b[3];
        alwaysShowDoneButton = b[4];
        keepScreenOn = b[5];
        showNumberIndicator = b[6];
        showDoneButton = b[7];
        selectionEnabled = b[8];
        appendSelection = b[9];
        pauseButton = b[10];
        folderTitle = in.readString();
        toolbarColor = in.readString();
        maxSize = in.readInt();
        requestCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeBooleanArray(new boolean[] {folderMode, cameraOnly, multipleMode, showCamera, alwaysShowDoneButton,
                keepScreenOn, showNumberIndicator, showDoneButton, selectionEnabled, appendSelection, pauseButton});
        out.writeString(folderTitle);
        out.writeString(toolbarColor);
        out.writeInt(maxSize);
        out.writeInt(requestCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImagePickerConfig> CREATOR = new Creator<ImagePickerConfig>() {
        @Override
        public ImagePickerConfig createFromParcel(Parcel in) {
            return new ImagePickerConfig(in);
        }

        @Override
        public ImagePickerConfig[] newArray(int size) {
            return new ImagePickerConfig[size];
        }
    };
}
