/*
 * Robolectric tests of the legend screens, run with native graphics so bitmaps are really drawn.
 * The design list fills first from its cache and then from the local server, and opens the editor.
 * The editor changes the text, colours, background, length and image of designs loaded from the
 * server, and exports MP4 and GIF files that are read back and checked frame by frame. The share
 * screen offers an export to other apps. Static helpers open a design by id, optionally with
 * storage permissions granted, pick an export menu item and open the text's colour sheet. Tests
 * that touch the canvas use fixed coordinates where design 2's text or empty background lies.
 */
package brivador.textonvideo.animated.animatedtext.ui.legend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import app.model.EditorState;
import app.model.HighlightRegion;
import elements.ColorElement;
import app.template.Template;
import app.template.TemplateElement;
import app.template.TemplateItem;
import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.legend.timeline.TimelineSeekBar;
import brivador.textonvideo.animated.animatedtext.legend.ui.paletteCreator.PaletteActivity;
import brivador.textonvideo.animated.animatedtext.FakeMediaStore;
import brivador.textonvideo.animated.animatedtext.LocalServer;
import brivador.textonvideo.animated.animatedtext.TestSupport;
import com.skydoves.progressview.ProgressView;
import com.zhihu.matisse.ui.MatisseActivity;

import fragments.LegendFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataNode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Designs home, design editor with MP4 and GIF export, share screen, palettes from the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegendScreensTest {

    /** With its cache: the cached list shows before the fetch answers, then the fetched one replaces it. */
    @Test
    public void homeListsCachedThenFetchedDesignsAndOpensOneInTheEditor() throws Exception {
        // The server must be running before the list's fetch. The cache is filled under the
        // package name plus "_cache" with one design of id 99, which the test later expects the
        // fetched list to replace.
        LocalServer.ensureRunning();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(app.getPackageName() + "_cache", 0).edit().putString("templates",
                "[{\"id\":99,\"name\":\"Cached\",\"preview_img_url\":\"http://localhost:8765/designs/preview_1.png\"}]").commit();
        // Only create runs at first, so the cached list can be seen before the rest of the
        // lifecycle; start, resume and visible follow once it has shown.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        LegendFragment fragment = null;
        // The list fragment is looked up among the activity's fragments; if none is a
        // LegendFragment, the assertNotNull below fails the test.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LegendFragment) fragment = (LegendFragment) f;
        }
        assertNotNull(fragment);
        // An effectively final copy, so the lambdas below can read it.
        LegendFragment list = fragment;
        // The cached copy is posted before the fetch is sent: the main thread runs its tasks one by one.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs at most 250 rounds, sleeping 20 ms whenever the looper is idle (about 5 seconds of
        // sleep at most), and stops as soon as items holds anything. So the first list seen is the
        // cached one.
        for (int i = 0; i < 250 && list.items.isEmpty(); i++) {
            if (main.isIdle()) Thread.sleep(20); else main.runOneTask();
        }
        assertEquals(99L, list.items.get(0).id);
        controller.start().resume().visible();
        // The fetched list replaces the cached one, so the wait ends when the first id is no
        // longer 99.
        TestSupport.waitFor(() -> list.items.get(0).id != 99L);
        TemplateItem first = list.items.get(0);
        // The server's first design has id 2, and the click passes that id to the editor as
        // "key_design_id".
        assertEquals(2L, first.id);
        list.onItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity_new.class.getName(), next.getComponent().getClassName());
        assertEquals(2L, next.getLongExtra("key_design_id", 0));
    }

    /**
     * MP4: one sample per design frame at the design's size, the whole design in each (the
     * device's codec here passes each NV12 frame through as one sample), then the share screen. The
     * text's colour page stays up while the frames are made.
     */
    @Test
    public void editorExportsEveryDesignFrameAsAnMp4Sample() throws Exception {
        // The storage permissions are granted first, so the export starts without a permission
        // request.
        EditActivity_new editor = openDesign2WithStorage();
        Template design = editor.viewModel.document;
        openTextColours(editor);
        // One NV12 frame is the full-size luma plane plus interleaved chroma at half size on both
        // axes, 1.5 bytes a pixel. For example, 100 by 100 gives 10000 + 5000 = 15000 bytes.
        int frameBytes = design.width * design.height * 3 / 2;
        // The fake AVC encoder takes input and output buffers of one frame each and copies every
        // input buffer to its output unchanged.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(frameBytes, frameBytes, (in, out) -> out.put(in)));

        exportFromMenu(editor, R.id.export_mp4);
        // The export ends with the share screen being started, so the test waits for that intent.
        TestSupport.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        // The export dialog's progress view must have moved past zero while the frames were made.
        assertTrue(((ProgressView) editor.exportDialog.progressView).getProgress() > 0);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareLegendActivity.class.getName(), share.getComponent().getClassName());
        File out = new File(share.getStringExtra("filePath"));
        assertTrue(out.getName().endsWith(".mp4"));
        byte[] video = Files.readAllBytes(out.toPath());
        assertEquals(24, design.frameCount);
        // Design 2 has 24 frames, and the file is expected to be exactly 24 times frameBytes: one
        // pass-through sample per frame and no other bytes.
        assertEquals((long) design.frameCount * frameBytes, video.length);
        // The background's blue (luma 100; black is 16) reaches the last pixel of every frame.
        for (int i = 0; i < design.frameCount; i++) {
            // Byte i * frameBytes + width * height - 1 is the last luma byte of frame i. It must
            // be within 8 of 100.
            assertEquals(100, video[i * frameBytes + design.width * design.height - 1] & 0xff, 8);
        }
    }

    /** GIF: an animated GIF of every design frame at half the design's size. */
    @Test
    public void editorExportsEveryDesignFrameIntoAnAnimatedGif() throws Exception {
        EditActivity_new editor = openDesign2WithStorage();
        Template design = editor.viewModel.document;
        // The text stays selected: the frames show the design without its selection frame.
        TestSupport.touch(editor.animationSurface, 50, 44, 50, 44);
        // The tap selects the text and leaves its element dirty, the state in which the export
        // must still draw it without the selection frame.
        assertTrue(design.elements.get(0).dirty);

        exportFromMenu(editor, R.id.export_gif);
        TestSupport.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        File gif = new File(shadowOf(editor).getNextStartedActivity().getStringExtra("filePath"));
        assertTrue(gif.getName().endsWith(".gif"));
        // The GIF is decoded with the JVM's ImageIO reader, independently of the Android code that
        // wrote it.
        ImageReader reader = ImageIO.getImageReadersByFormatName("gif").next();
        reader.setInput(ImageIO.createImageInputStream(gif));
        // getNumImages(true) scans the whole file, so every frame is counted.
        assertEquals(design.frameCount, reader.getNumImages(true));
        // The last frame must be half the design's size; for example, a 200 by 100 design gives
        // 100 by 50.
        assertEquals(design.width / 2, reader.getWidth(design.frameCount - 1));
        assertEquals(design.height / 2, reader.getHeight(design.frameCount - 1));
        java.awt.image.BufferedImage frame = reader.read(0);
        // Visits every pixel of frame 0 by one index: column i % width, row i / width.
        for (int i = 0; i < frame.getWidth() * frame.getHeight(); i++) {
            java.awt.Color c = new java.awt.Color(frame.getRGB(i % frame.getWidth(), i / frame.getWidth()));
            // No pixel of the handles' accent pink (#FF4081)
            assertFalse(c.getRed() > 215 && Math.abs(c.getGreen() - 64) < 40 && Math.abs(c.getBlue() - 129) < 40);
        }
        // Each frame lasts one design frame, in hundredths of a second (8 at 12 fps).
        IIOMetadataNode control = (IIOMetadataNode) ((IIOMetadataNode) reader.getImageMetadata(0)
                .getAsTree("javax_imageio_gif_image_1.0")).getElementsByTagName("GraphicControlExtension").item(0);
        // Math.round gives the nearest whole hundredth of a second, and the delay is read from the
        // GraphicControlExtension node's delayTime attribute as a string.
        assertEquals(Math.round(100f / design.fps), Integer.parseInt(control.getAttribute("delayTime")));
    }

    /** The first export asks for the storage permission and starts once it is granted. */
    @Test
    public void exportStartsOnceTheStoragePermissionIsGranted() throws Exception {
        // Nothing is granted here, so the first export must ask for the permission instead of
        // starting.
        EditActivity_new editor = openDesign2();
        exportFromMenu(editor, R.id.export_gif);
        ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        assertNotNull(request);
        // Clears any earlier started activities, so the wait below sees only what starts after the
        // grant.
        shadowOf(editor).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // new int[n] is filled with zeros, and PERMISSION_GRANTED is 0, so every requested
        // permission reads as granted.
        editor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        TestSupport.waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        assertTrue(shadowOf(editor).getNextStartedActivity().getStringExtra("filePath").endsWith(".gif"));
    }

    /** The editor's export button and the item of its menu, as a user taps them. */
    static void exportFromMenu(EditActivity_new editor, int item) {
        // The export button shows a popup menu, and its listener is called directly with the
        // wanted item.
        editor.findViewById(R.id.edit_export_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    /**
     * Grants both storage permissions in advance, so exports from the returned editor start
     * without a request.
     */
    static EditActivity_new openDesign2WithStorage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        return openDesign2();
    }

    /**
     * Design 2 is the design used by the text, colour, timeline and export tests.
     */
    static EditActivity_new openDesign2() throws Exception {
        return openDesign(2);
    }

    /**
     * Opens the editor on design id from the local server with open type 0, and returns only once
     * the view model's document exists and is loaded, so callers can use its elements.
     */
    static EditActivity_new openDesign(long id) throws Exception {
        LocalServer.ensureRunning();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity_new.class)
                .putExtra("key_design_id", id).putExtra("key_design_open_type", 0);
        EditActivity_new editor = Robolectric.buildActivity(EditActivity_new.class, intent).setup().get();
        TestSupport.waitFor(() -> editor.viewModel.document != null && editor.viewModel.document.loaded);
        return editor;
    }

    /** A tap on the text opens its sheet; what is typed, a picked colour and a drag change it. */
    @Test
    public void textElementIsRetypedRecolouredAndMoved() throws Exception {
        EditActivity_new editor = openDesign2();
        TemplateElement element = editor.viewModel.document.elements.get(0);
        // The element's first property is the HighlightRegion holding the text and its colour.
        HighlightRegion text = (HighlightRegion) element.properties[0];

        // Point 50,44 lies on design 2's text, and a touch with the same start and end is a tap,
        // which selects it.
        TestSupport.touch(editor.animationSurface, 50, 44, 50, 44);
        editor.findViewById(R.id.kb_layout_input_text).performClick();
        ((EditText) editor.findViewById(R.id.ki_edit_text_input)).setText("Hi");
        assertEquals("Hi", text.text);
        // The typed text reaches both the region and the drawable's textReplacer under the key
        // "Title".
        assertEquals("Hi", element.element.drawable.textReplacer.getText("Title"));
        // Back closes the text input, so the colour button of the sheet can be used next.
        editor.onBackPressed();

        editor.findViewById(R.id.kb_color_btn_boarder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // position 0 of the base colours is the custom-colour entry; 1, the first base colour, is tapped where its circle shows
        View red = ((ViewGroup) editor.findViewById(2131362023)).getChildAt(1).findViewById(R.id.hh_color_circle);
        // The circle's centre is computed in window coordinates, so the touch sent to the decor
        // view lands on it as a finger would.
        int[] at = new int[2];
        red.getLocationInWindow(at);
        at[0] += red.getWidth() / 2;
        at[1] += red.getHeight() / 2;
        TestSupport.touch(editor.getWindow().getDecorView(), at[0], at[1], at[0], at[1]);
        // 0xFFF44336 is the first base colour; the region and the drawable both take it.
        assertEquals(0xFFF44336, text.color.color);
        assertEquals(0xFFF44336, element.element.drawable.textColor.color);

        // The drag from 50,44 to 80,64 moves the text by +30 and +20, so both positions must grow.
        float x = element.positionX, y = element.positionY;
        TestSupport.touch(editor.animationSurface, 50, 44, 80, 64);
        assertTrue(element.positionX > x && element.positionY > y);
    }

    /** A tap beside the text opens the canvas menu; its background's colour row opens the colours. */
    @Test
    public void backgroundColourRowRecoloursTheBackground() throws Exception {
        EditActivity_new editor = openDesign2();
        // The canvas background's first property is the ColorElement that the picked colour
        // updates.
        ColorElement colour = (ColorElement) editor.viewModel.document.canvas.background.properties[0];
        // Point 250,250 lies away from the text, and a tap there opens the canvas menu.
        TestSupport.touch(editor.animationSurface, 250, 250, 250, 250);
        editor.findViewById(R.id.btn_image).performClick();
        ((ViewGroup) editor.findViewById(R.id.singleItem)).getChildAt(0).performClick();
        ((ViewGroup) editor.findViewById(2131362023)).getChildAt(2).findViewById(R.id.hh_color_circle).performClick();
        // Child 2 is the second base colour, since child 0 is the custom cell. It must reach both
        // the property and the drawable's fill.
        assertEquals(0xFFE91E63, colour.color);
        assertEquals(0xFFE91E63, editor.viewModel.document.canvas.background.element.drawable.fill.color);
    }

    /** A tap on the timeline's time opens the length dialog; its button sets the design's length. */
    @Test
    public void timelineLengthDialogSetsTheDesignLength() throws Exception {
        EditActivity_new editor = openDesign2();
        TimelineSeekBar bar = editor.timelineSeekBar;
        // A tap two pixels inside the right end of the bar, at half its height, hits the time
        // label and opens the length dialog.
        TestSupport.touch(bar, bar.getWidth() - 2, bar.getHeight() / 2, bar.getWidth() - 2, bar.getHeight() / 2);
        Dialog dialog = (Dialog) editor.alertDialog.dialog;
        assertTrue(dialog.isShowing());
        EditText length = (EditText) editor.alertDialog.valueEditor;
        // The length is typed in seconds.
        length.setText("5");
        ((ViewGroup) length.getParent()).getChildAt(1).performClick();
        // The button is the child after the edit text in the same parent, and clicking it applies
        // the length and closes the dialog.
        assertFalse(dialog.isShowing());
        // 5 seconds give 60 frames, 12 a second, and the bar's maximum becomes 5000 ms.
        assertEquals(60, editor.viewModel.renderer.layout.frameCount);
        assertEquals(5000, bar.maxValue);
    }

    /** With the text selected, a tap on the time (a finger moves a little) leaves the text's timing alone. */
    @Test
    public void timeTapWithTheTextSelectedKeepsItsTiming() throws Exception {
        EditActivity_new editor = openDesign2();
        TemplateElement element = editor.viewModel.document.elements.get(0);
        TestSupport.touch(editor.animationSurface, 50, 44, 50, 44);
        TimelineSeekBar bar = editor.timelineSeekBar;
        int startsAt = element.startsAt;
        // The finger moves 6 pixels to the left and is still taken as a tap on the time: the
        // dialog opens, and the text's startsAt stays as it was.
        TestSupport.touch(bar, bar.getWidth() - 2, bar.getHeight() / 2, bar.getWidth() - 8, bar.getHeight() / 2);
        assertTrue(((Dialog) editor.alertDialog.dialog).isShowing());
        assertEquals(startsAt, element.startsAt);
    }

    /** A tap on the design's text, then its sheet's colour button. */
    static void openTextColours(EditActivity_new editor) {
        TestSupport.touch(editor.animationSurface, 50, 44, 50, 44);
        editor.findViewById(R.id.kb_color_btn_boarder).performClick();
    }

    /** From the editor: the palette card opens the creator, and its new palette recolours the text. */
    @Test
    public void newPaletteFromTheColourSheetIsApplied() throws Exception {
        EditActivity_new editor = openDesign2();
        HighlightRegion text = (HighlightRegion) editor.viewModel.document.elements.get(0).properties[0];
        openTextColours(editor);
        // The fourth tab shows the palettes; its card starts the palette creator for request 501.
        editor.findViewById(R.id.tabFourth).performClick();
        editor.findViewById(R.id.material_card_view).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(501, request.requestCode);

        PaletteActivity creator = Robolectric.buildActivity(PaletteActivity.class, request.intent).setup().get();
        // The add button creates a palette and sets the creator's result; only that result code is
        // passed back, with no data.
        creator.findViewById(R.id.addButton).performClick();
        shadowOf(editor).receiveResult(request.intent, shadowOf(creator).getResultCode(), null);
        // The main looper is idled so the editor's refresh runs before the view with the raw id is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(2131362009).performClick();
        // The text takes the first colour of the newly created palette.
        assertEquals(creator.palette.colors[0], text.color.color);
    }

    /** The colours' custom cell opens the colour picker; the colour picked on its square recolours the text. */
    @Test
    public void customColourCellPicksAnyColour() throws Exception {
        EditActivity_new editor = openDesign2();
        HighlightRegion text = (HighlightRegion) editor.viewModel.document.elements.get(0).properties[0];
        openTextColours(editor);
        ((ViewGroup) editor.findViewById(2131362023)).getChildAt(0).findViewById(R.id.hh_color_circle).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // colorReference is the saturation and brightness square of the colour dialog.
        View square = dialog.findViewById(R.id.colorReference);
        // The top right corner: full saturation and brightness of the hue at 0 degrees.
        TestSupport.touch(square, square.getWidth(), 0, square.getWidth(), 0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // With hue 0 at full saturation and brightness, the picked colour is opaque pure red.
        assertEquals(0xFFFF0000, text.color.color);
    }

    /** An image element's photo button opens the picker; the picked photo is drawn in the element. */
    @Test
    public void pickedPhotoShowsInTheImageElement() throws Exception {
        // The fake media store is installed before the photo's row is added.
        FakeMediaStore.install();
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 8 by 8 PNG filled with red, so any part of it drawn in the element shows red.
            Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            red.eraseColor(Color.RED);
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FakeMediaStore.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo.getPath());
        // Design 3 is opened because its first element is an image element lying under point
        // 60,60.
        EditActivity_new editor = openDesign(3);
        TemplateElement element = editor.viewModel.document.elements.get(0);
        TestSupport.touch(editor.animationSurface, 60, 60, 60, 60);
        ((ViewGroup) editor.findViewById(R.id.topToolsRow)).getChildAt(0).performClick();
        // The first tool of the top row starts the Matisse picker for a result.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), request.intent.getComponent().getClassName());

        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, request.intent).setup().get();
        // The picker's content view's first child is its ListView, and clicking row 0 picks the
        // photo just registered.
        ListView list = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The picker's result code and intent are passed to the editor directly, under the
        // editor's own request code.
        editor.onActivityResult(request.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The photo loads asynchronously, so the test waits until the element's state holds an
        // image asset.
        TestSupport.waitFor(() -> ((EditorState) element.properties[0]).imageAsset != null);

        // The element's drawable, as the canvas draws it, shows the photo.
        Bitmap drawn = Bitmap.createBitmap(element.element.drawable.getBounds().width(),
                element.element.drawable.getBounds().height(), Bitmap.Config.ARGB_8888);
        // The drawable is drawn into a bitmap the size of its bounds, and the centre pixel must be
        // the photo's red.
        element.element.drawable.draw(new Canvas(drawn));
        assertEquals(Color.RED, drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
    }

    @Test
    public void shareScreenOffersTheExportToOtherApps() throws Exception {
        // The file is named .gif but holds PNG bytes; only the chooser's type and stream are
        // checked, not the content.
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
        // The inner send intent must carry a stream for the exported file.
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
