package brivador.textonvideo.animated.animatedtext.ui.legend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import app.template.TemplateItem;
import brivador.textonvideo.animated.animatedtext.LocalServer;
import brivador.textonvideo.animated.animatedtext.TestSupport;
import fragments.LegendFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** J22 designs home, J23 design editor with MP4 export, J24 share screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegendScreensTest {

    @Test
    public void homeListsDesignsAndOpensOneInTheEditor() throws Exception {
        LocalServer.ensureRunning();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LegendFragment fragment = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LegendFragment) fragment = (LegendFragment) f;
        }
        assertNotNull(fragment);
        LegendFragment list = fragment;
        TestSupport.waitFor(() -> !list.items.isEmpty());
        TemplateItem first = list.items.get(0);
        assertEquals(1L, first.id);
        list.onItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity_new.class.getName(), next.getComponent().getClassName());
        assertEquals(1L, next.getLongExtra("key_design_id", 0));
    }

    @Test
    public void editorLoadsADesignAndExportsMp4OrGifToTheShareScreen() throws Exception {
        LocalServer.ensureRunning();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity_new.class)
                .putExtra("key_design_id", 2L).putExtra("key_design_open_type", 0);
        ActivityController<EditActivity_new> controller = Robolectric.buildActivity(EditActivity_new.class, intent).setup();
        EditActivity_new editor = controller.get();
        TestSupport.waitFor(() -> editor.viewModel.document != null && editor.viewModel.document.loaded);
        assertEquals(1, editor.viewModel.document.elements.size());

        editor.startExport(0);
        TestSupport.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareLegendActivity.class.getName(), share.getComponent().getClassName());
        File out = new File(share.getStringExtra("filePath"));
        assertTrue(out.getName().endsWith(".mp4"));
        assertTrue(out.length() > 0);

        // type 1 is the GIF export
        editor.startExport(1);
        TestSupport.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        File gif = new File(shadowOf(editor).getNextStartedActivity().getStringExtra("filePath"));
        assertTrue(gif.getName().endsWith(".gif"));
        assertTrue(gif.length() > 6);
        controller.destroy();
    }

    @Test
    public void shareScreenOffersTheExportToOtherApps() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "export.gif");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareLegendActivity.class)
                .putExtra("filePath", image.getAbsolutePath()).putExtra("from", "edit");
        ShareLegendActivity activity = Robolectric.buildActivity(ShareLegendActivity.class, intent).setup().get();
        activity.findViewById(brivador.textonvideo.animated.animatedtext.R.id.other_icon).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
