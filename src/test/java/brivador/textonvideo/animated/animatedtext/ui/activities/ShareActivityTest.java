package brivador.textonvideo.animated.animatedtext.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import brivador.textonvideo.animated.animatedtext.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /** The exported video is offered to the share chooser as a video stream. */
    @Test
    public void moreButtonSharesTheExportedVideo() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "INTROTEXT_test.mp4");
        // The file is created empty, because only the type of the share intent is checked, never
        // the content.
        video.createNewFile();
        Intent start = new Intent().putExtra("filePath", video.getAbsolutePath());
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, start).setup().get();

        activity.findViewById(R.id.shareButton5).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent as its EXTRA_INTENT, so the type is read from
        // that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
    }
}
