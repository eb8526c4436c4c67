/*
 * Checks that IntroActivity's pager has five pages and that its edit entry opens the image picker.
 * The picker's reply is delivered directly through onActivityResult, with request code 100 and a
 * list holding one HistoryEntry. The test then checks that the crop screen starts with from set to
 * start and that entry's path as image_uri.
 */
package brivador.textonvideo.animated.animatedtext.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.model.HistoryEntry;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.imagecrop.CropActivity;
import brivador.textonvideo.animated.animatedtext.imagepicker.ui.imagepicker.ImagePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    /** Five tabs; the pencil opens the picker (request 100), whose image goes on to the crop screen. */
    @Test
    public void pencilPicksAnImageForTheCropScreen() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        assertEquals(5, activity.viewPager.getAdapter().getCount());

        activity.findViewById(R.id.editEntry).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());

        ArrayList<HistoryEntry> images = new ArrayList<>();
        // The second constructor argument is the path; the crop screen is expected to receive it,
        // not the name in the first.
        images.add(new HistoryEntry("a.jpg", "/sdcard/a.jpg", 0));
        // Calling onActivityResult directly avoids building the picker; the list must sit under
        // the ImagePickerImages key for the activity to find it.
        activity.onActivityResult(100, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", images));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals("start", crop.getStringExtra("from"));
        assertEquals("/sdcard/a.jpg", crop.getStringExtra("image_uri"));
    }
}
