package brivador.textonvideo.animated.animatedtext.imagepicker.ui.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import app.model.ImagePickerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CameraActivtyTest {
    private static ActivityController<CameraActivty> start() {
        Intent intent = new Intent().putExtra("ImagePickerConfig", new ImagePickerConfig());
        return Robolectric.buildActivity(CameraActivty.class, intent);
    }

    /** J16: the camera is launched, and a taken photo is handed back as the picked image. */
    @Test
    public void takenPhotoIsReturnedAsPickedImage() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        CameraActivty activity = start().create().get();
        activity.launchCamera();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        activity.onActivityResult(101, Activity.RESULT_OK, new Intent());

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getParcelableArrayListExtra("ImagePickerImages").size());
    }

    /** A denied camera permission shows the snack bar that leads to the app settings. */
    @Test
    public void deniedPermissionShowsSnackBar() {
        CameraActivty activity = start().create().get();
        activity.onRequestPermissionsResult(103, new String[] {"android.permission.CAMERA"}, new int[] {-1});
        assertTrue(activity.isFinishing());

        CameraActivty second = start().create().get();
        second.onRequestPermissionsResult(103, new String[] {"android.permission.CAMERA", "x"}, new int[] {-1, 0});
        assertTrue(second.snackBarView.isShowing);
    }
}
