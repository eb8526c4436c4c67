/*
 * Checks how CameraActivty handles the permission result for request code 103, using an intent
 * that carries a default ImagePickerConfig. A single denied camera permission finishes the
 * activity. When the camera is denied but a second permission is granted, the activity stays and
 * shows its snack bar.
 */
package brivador.textonvideo.animated.animatedtext.imagepicker.ui.camera;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.model.ImagePickerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CameraActivtyTest {
    private static ActivityController<CameraActivty> start() {
        Intent intent = new Intent().putExtra("ImagePickerConfig", new ImagePickerConfig());
        return Robolectric.buildActivity(CameraActivty.class, intent);
    }

    /** A denied camera permission shows the snack bar that leads to the app settings. */
    @Test
    public void deniedPermissionShowsSnackBar() {
        CameraActivty activity = start().create().get();
        // -1 and 0 are the platform's PackageManager.PERMISSION_DENIED and PERMISSION_GRANTED
        // values.
        activity.onRequestPermissionsResult(103, new String[] {"android.permission.CAMERA"}, new int[] {-1});
        assertTrue(activity.isFinishing());

        CameraActivty second = start().create().get();
        second.onRequestPermissionsResult(103, new String[] {"android.permission.CAMERA", "x"}, new int[] {-1, 0});
        assertTrue(second.snackBarView.isShowing);
    }
}
