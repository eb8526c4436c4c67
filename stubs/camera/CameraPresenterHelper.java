// Stand-in for the image picker library's camera module (renamed): makes the capture intent and returns the photo.
package camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

public class CameraPresenterHelper {
    public final int kind;
    public String currentImagePath;

    public CameraPresenterHelper(int kind) {
        this.kind = kind;
    }

    public Intent createCameraIntent(Activity activity, app.model.ImagePickerConfig config) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            return null;
        }
        File image = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        currentImagePath = image.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(image));
        return intent;
    }

    /** Returns the taken photo as the activity result. */
    public void processResult(Activity activity, Object callback) {
        ArrayList<app.model.HistoryEntry> images = new ArrayList<>();
        if (currentImagePath != null) {
            images.add(new app.model.HistoryEntry(new File(currentImagePath).getName(), currentImagePath, System.currentTimeMillis()));
        }
        Intent result = new Intent();
        result.putParcelableArrayListExtra("ImagePickerImages", images);
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }
}
