/*
 * Runs a full MP4 export of a Lottie scene with a fake AVC encoder, then checks the file size and
 * the reported progress.
 */
package app.movie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MovieRendererTest {
    /**
     * Export: every frame 0..maxFrame is encoded at the output size into the MP4 muxer, then the
     * listener hears the file. The device's codec here passes each NV12 frame through as one sample.
     */
    @Test
    public void exportEncodesEveryFrameThenReportsTheFile() throws Exception {
        // One NV12 frame of 540×960: 518400 luma bytes plus half that for chroma, 777600 in all.
        int frameBytes = 540 * 960 * 3 / 2;
        // The fake encoder copies each input buffer to its output, so each encoded sample is
        // exactly one frame's bytes.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(frameBytes, frameBytes, (in, out) -> out.put(in)));
        // The static output size is set to 540×960, the same dimensions used for frameBytes.
        BaseRenderer.outputWidth = 540;
        BaseRenderer.outputHeight = 960;
        Context context = RuntimeEnvironment.getApplication();
        ConstraintLayout root = new ConstraintLayout(context);
        FrameLayout container = new FrameLayout(context);
        root.addView(container, new mainTitle.ContainerLayoutParams(100, 100));
        LottieAnimationView animation = new LottieAnimationView(context);
        // Lottie JSON of a 100×100 scene with no layers, in point 0, out point 3 and 30 fps, so
        // frames 0 to 3 are exported.
        animation.j("{\"w\":100,\"h\":100,\"ip\":0,\"op\":3,\"fr\":30,\"layers\":[]}");
        ImageView background = new ImageView(context);
        container.addView(background);
        container.addView(animation);
        container.measure(100, 100);
        // Measured and laid out at 100×100 so the container has a size to draw.
        container.layout(0, 0, 100, 100);

        MovieRenderer renderer = new MovieRenderer();
        renderer.context = context;
        renderer.container = container;
        renderer.imageView = background;
        renderer.animationView = animation;
        renderer.resolution = MovieRenderer.RESOLUTION_540P;
        List<Float> progress = new ArrayList<>();
        List<File> finished = new ArrayList<>();
        renderer.adapter = new events.EventListener() {
            @Override
            public void updateProgress(float percent) {
                progress.add(percent);
            }

            @Override
            public void onExportFinished(File file) {
                finished.add(file);
            }
        };
        File out = new File(context.getCacheDir(), "INTROTEXT_test.mp4");

        renderer.generateMovie(context, out);
        // Lets callbacks posted to the main looper run before the results are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(out), finished);
        // Four frames, 0 to 3, of 777600 bytes each: 3110400 bytes expected.
        assertEquals(4L * frameBytes, out.length());
        assertEquals(100f, progress.get(progress.size() - 1), 0f);
        assertTrue(progress.size() == 3);
    }
}
