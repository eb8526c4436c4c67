/*
 * Receives a loaded bitmap from the image request that EditorPage starts after a pick, and makes
 * it the page's working image. The object is cast to Bitmap and centred into a canvas of the
 * EditorState's width and height. It is then wrapped in an ImageAsset, with the same scaled bitmap
 * as both constructor arguments, and stored on the state. A new renderer is built from the asset
 * before the filter thumbnails are rebuilt. Mode 0 comes from a local Uri pick and mode 1 from a
 * URL pick, and both branches run the same steps.
 */
package app.colorpicker;

import android.graphics.Bitmap;
import android.util.Log;

import app.editor.ImageProcessor;
import app.model.EditorState;
import app.template.ImageAsset;
import target.SizedTarget;

public final class BitmapCallback extends SizedTarget {
    /**
     * Selects the switch branch in both methods; EditorPage passes 0 for a picked Uri and 1 for a
     * picked URL.
     */
    public final int mode;
    public final EditorPage aEditorPage;

    public BitmapCallback(EditorPage aEditorPage, int mode) {
        super();
        this.mode = mode;
        this.aEditorPage = aEditorPage;
    }

    /**
     * The object is cast without a check, so the request feeding this target must deliver a Bitmap
     * or a ClassCastException follows.
     */
    @Override
    public final void onResourceReady(Object obj) {
        switch (mode) {
            case 0:
                applyBitmap((Bitmap) obj);
                break;
            default:
                applyBitmap((Bitmap) obj);
                break;
        }
    }

    public final void applyBitmap(Bitmap bitmap) {
        EditorState editorState;
        ImageAsset asset2;
        Bitmap scaled;
        switch (mode) {
            case 0:
                StringBuilder sb = new StringBuilder();
                sb.append("w");
                sb.append(bitmap.getWidth());
                sb.append(" h: ");
                sb.append(bitmap.getHeight());
                Log.v("dim", sb.toString());
                scaled = ImageProcessor.centerInCanvas(bitmap, aEditorPage.editorState.width,
                        aEditorPage.editorState.height);
                asset2 = new ImageAsset(scaled, scaled);
                editorState = aEditorPage.editorState;
                editorState.setImageAsset(asset2);
                // The renderer is rebuilt from the asset just stored, or from the default bitmap
                // if the state still holds no asset, so later applyChanges calls render the new
                // image.
                aEditorPage.renderer = new ImageProcessor(
                        editorState.imageAsset == null ? editorState.getDefaultBitmap() : editorState.imageAsset.bitmap);
                // Needed because the existing previews were made from the previous image's
                // thumbnail.
                aEditorPage.refreshThumbnails();
                break;
            default:
                StringBuilder sb2 = new StringBuilder();
                sb2.append("w");
                sb2.append(bitmap.getWidth());
                sb2.append(" h: ");
                sb2.append(bitmap.getHeight());
                Log.v("dim", sb2.toString());
                scaled = ImageProcessor.centerInCanvas(bitmap, aEditorPage.editorState.width,
                        aEditorPage.editorState.height);
                asset2 = new ImageAsset(scaled, scaled);
                editorState = aEditorPage.editorState;
                editorState.setImageAsset(asset2);
                aEditorPage.renderer = new ImageProcessor(
                        editorState.imageAsset == null ? editorState.getDefaultBitmap() : editorState.imageAsset.bitmap);
                aEditorPage.refreshThumbnails();
                break;
        }
    }
}
