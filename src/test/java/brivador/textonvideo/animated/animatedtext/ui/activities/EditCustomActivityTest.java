/*
 * Drives EditCustomActivity from a template intent made of string extras. The export test points
 * save_path at a temp folder, asks for a 720 export, and checks the renderer's static output size
 * and the single timestamped file written. The camera test walks a background photo through three
 * screens by hand: the editor's image picker, the picker's camera screen and the device camera.
 * Each result is fed back to the screen that asked for it, and the test checks that the editor
 * then opens the crop screen on the photo's path.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ListView;

import app.movie.BaseRenderer;

import brivador.textonvideo.animated.animatedtext.imagecrop.CropActivity;
import brivador.textonvideo.animated.animatedtext.imagepicker.ui.camera.CameraActivty;
import brivador.textonvideo.animated.animatedtext.imagepicker.ui.imagepicker.ImagePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class EditCustomActivityTest {
    /**
     * Every extra is put as a String, the numbers and the is_pos_chnage flag included. The empty
     * second to fourth text, colour and size slots leave only the first line filled.
     * PreviewActivityTest reuses this template and overrides subname and Effect_name.
     */
    static Intent template() {
        Intent intent = new Intent();
        String[][] extras = {{"subname", "effects"}, {"Effect_name", "effect_1.json"}, {"edittext1", "Hello"},
                {"edittext2", ""}, {"edittext3", ""}, {"edittext4", ""}, {"bg_url", "bg.png"}, {"color1", "#FFFFFF"},
                {"color2", ""}, {"color3", ""}, {"color4", ""}, {"size1", "60"}, {"size2", ""}, {"size3", ""},
                {"size4", ""}, {"is_pos_chnage", "false"}, {"color_shape", ""}, {"anim_width", "512"},
                {"anim_height", "512"}, {"X_position", "256"}, {"Y_position", "256"}, {"font_file", "Gibson-SemiBold.ttf"}};
        for (String[] e : extras) {
            intent.putExtra(e[0], e[1]);
        }
        return intent;
    }

    /** The export writes INTROTEXT_<yyMMddHHmmss>.mp4 into save_path at the chosen size (720 gives 720x1280). */
    @Test
    public void exportWritesNamedFileAtChosenSize() throws Exception {
        File save = Files.createTempDirectory("save").toFile();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("save_path", save.getAbsolutePath()).commit();
        EditCustomActivity activity = Robolectric.buildActivity(EditCustomActivity.class, template()).setup().get();

        activity.startExport(720);

        // BaseRenderer's output size is static, so after this export it reads 720 wide by 1280
        // high, a 9:16 frame.
        assertEquals(720, BaseRenderer.outputWidth);
        assertEquals(1280, BaseRenderer.outputHeight);
        String[] names = save.list();
        assertEquals(1, names.length);
        // The temp folder starts empty, so exactly one name means this export wrote one file,
        // named with twelve timestamp digits.
        assertTrue(names[0], names[0].matches("INTROTEXT_\\d{12}\\.mp4"));
    }

    /**
     * The background picker's camera item opens the picker's camera screen; the device's
     * photo comes back through the picker to the editor, which sends it to the crop screen.
     */
    @Test
    public void pickerCameraItemTakesThePhotoForTheCropScreen() throws Exception {
        // Gives the test device a camera feature before any screen is built.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        EditCustomActivity editor = Robolectric.buildActivity(EditCustomActivity.class, template()).setup().get();
        editor.styleImage.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
        // The picker's list is the first child of its content view, and position 0 is taken to be
        // the camera item.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult open = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(CameraActivty.class.getName(), open.intent.getComponent().getClassName());

        // The camera screen is built from the very intent the picker started, so it gets the
        // picker's extras.
        CameraActivty camera = Robolectric.buildActivity(CameraActivty.class, open.intent).setup().get();
        // The device's camera app writes its photo to EXTRA_OUTPUT.
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes an 8x8 JPEG at the output path the camera screen put in the capture intent, so
        // the result points at a real file.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Results are passed back by hand, camera to picker to editor: each screen's result code
        // and intent become the reply to the screen that started it.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        shadowOf(picker).receiveResult(open.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertTrue(picker.isFinishing());
        shadowOf(editor).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        Intent crop = shadowOf(editor).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(output.getPath(), crop.getStringExtra("image_uri"));
    }
}
