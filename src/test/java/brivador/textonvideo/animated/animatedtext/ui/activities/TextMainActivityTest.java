/*
 * Robolectric tests of the text editor screen TextMainActivity. Typed text travels to the share
 * screen inside a parcelable project. The media toolbelt's gallery and camera buttons start
 * requests 2454 and 2453, and their results go through uCrop before the picture becomes the
 * project's media. The @Before step installs the bridge before every test builds the activity.
 * Results are fed by calling onActivityResult directly, and the crop test runs the real
 * UCropActivity on the intent the editor started.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.TestSupport;

import com.meltatia.androidbridge.models.SXDirectorInput;
import com.meltatia.androidbridge.models.SXLegendProject;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TextMainActivityTest {
  @Before
  public void installBridge() throws Exception {
    TestSupport.installBridge();
  }

  @Test
  public void typedTextGoesToTheShareScreen() {
    TextMainActivity activity = Robolectric.buildActivity(TextMainActivity.class).setup().get();
    activity.legendText.setText("Hello legend");
    // The share button starts the next screen at once; getNextStartedActivity pops that intent
    // from Robolectric's queue.
    activity.findViewById(R.id.toolbelt_share).performClick();

    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(TextVideoMessengerShareActivity.class.getName(), next.getComponent().getClassName());
    // The project is sent as an SXDirectorInput under BaseActivity.EXTRA_DIRECTOR_INPUT, so
    // reading it back shows the text typed into legendText.
    SXDirectorInput<SXLegendProject> input = next.getParcelableExtra(BaseActivity.EXTRA_DIRECTOR_INPUT);
    assertEquals("Hello legend", input.project.getLegendText());
  }

  @Test
  public void galleryPickAsksForAPicture() {
    TextMainActivity activity = Robolectric.buildActivity(TextMainActivity.class).setup().get();
    // The media button shows the toolbelt's media tools first; only then is the pick button
    // clicked.
    activity.findViewById(R.id.toolbelt_media).performClick();
    activity.findViewById(R.id.toolbelt_pick).performClick();

    org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
    // 2454 is the code this activity's onActivityResult later takes as a gallery result (see
    // pickedPictureIsCroppedIntoTheLegendMedia). The started intent wraps an ACTION_GET_CONTENT
    // request for images as its EXTRA_INTENT.
    assertEquals(2454, pick.requestCode);
    Intent inner = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_GET_CONTENT, inner.getAction());
    assertEquals("image/*", inner.getType());
  }

  /** A photo taken while the screen is rebuilt (the device turns) is still the one cropped. */
  @Test
  public void photoTakenAcrossARebuildIsCropped() {
    ActivityController<TextMainActivity> controller = Robolectric.buildActivity(TextMainActivity.class).setup();
    controller.get().findViewById(R.id.toolbelt_media).performClick();
    controller.get().findViewById(R.id.toolbelt_capture).performClick();
    // The camera intent's EXTRA_OUTPUT is the Uri the photo is written to. It is kept here to
    // compare with the crop input after the rebuild.
    Uri photo = shadowOf(controller.get()).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    // recreate destroys and rebuilds the activity as a configuration change does, so the assertion
    // holds only if the Uri is kept across the rebuild.
    controller.recreate();
    // 2453 is the camera's request code. The empty result intent carries no data, so the crop
    // input can only come from the Uri kept before the rebuild.
    controller.get().onActivityResult(2453, Activity.RESULT_OK, new Intent());
    Intent crop = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
    assertEquals(photo, crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
  }

  /** The picked picture is cropped to the canvas's square and becomes the legend's image. */
  @Test
  public void pickedPictureIsCroppedIntoTheLegendMedia() throws Exception {
    // A 64 by 48 picture is not square, so a square output shows that the crop enforced a square
    // ratio.
    File picked = File.createTempFile("picked", ".png");
    try (FileOutputStream out = new FileOutputStream(picked)) {
      Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    TextMainActivity activity = Robolectric.buildActivity(TextMainActivity.class).setup().get();
    activity.onActivityResult(2454, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    // The crop intent the editor started is handed to the real UCropActivity, and cropAndSave
    // writes the cropped file and sets its result.
    UCropActivity crop = Robolectric.buildActivity(UCropActivity.class,
        shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
    crop.cropAndSave();

    Intent result = shadowOf(crop).getResultIntent();
    // The crop's own result code and intent are passed back under UCrop.REQUEST_CROP, as the
    // system would deliver them.
    activity.onActivityResult(UCrop.REQUEST_CROP, shadowOf(crop).getResultCode(), result);
    String media = activity.appState.project.getMediaFilePath();
    assertEquals(UCrop.getOutput(result).getPath(), media);
    // The cropped file also becomes the first video part of the project content, marked as an
    // image.
    assertTrue(activity.appState.project.getProjectContent().videoParts.get(0).isImage());
    Bitmap cropped = BitmapFactory.decodeFile(media);
    // Equal width and height confirm the square crop, for example 48 by 48 rather than 64 by 48.
    assertEquals(cropped.getWidth(), cropped.getHeight());
  }
}
