/*
 * Holds one image property of a design element: where the image sits (position, rotation, flips,
 * size, offsets, scale), the picked asset with its bitmap, and edit settings such as filter,
 * saturation and opacity. loadFromJson fills the placement from a layer's JSON, setImageAsset
 * links an asset, and updateBitmap swaps in an edited bitmap. The static tables are shared by
 * every instance. The drag callback overrides capture no view and leave positions as given.
 */
package app.model;

import android.graphics.Bitmap;
import android.view.View;

import app.anim.Composition;
import app.editor.CallbackDrawable;
import app.inject.Provider;
import app.json.JsonUtils;
import app.template.ImageAsset;
import app.ui2.ViewDragCallback;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/** An image property of a design element: the picked image and the edits applied to it. */
public class EditorState extends ViewDragCallback {
    /** Tool slider tables, one slot per tool of the image editor page. */
    public static int[] defaultValues = {0, 100, 0, 0, 0, 0, 0, 0};
    /**
     * Index i of maxValues, minValues and stepValues belongs with defaultValues[i]. All eight
     * slots run 0 to 100 in steps of 1, and slot 1 starts at 100 while the others start at 0.
     */
    public static int[] maxValues = {100, 100, 100, 100, 100, 100, 100, 100};
    public static int[] minValues = {0, 0, 0, 0, 0, 0, 0, 0};
    public static int[] stepValues = {1, 1, 1, 1, 1, 1, 1, 1};
    public static Bitmap defaultThumbnail;

    public String id = UUID.randomUUID().toString();
    public String layerName;
    public String assetId;
    public ImageAsset imageAsset;
    public Object value;
    public Bitmap bitmap;

    public int x;
    public int y;
    public int rotation;
    public boolean flipHorizontal;
    public boolean flipVertical;
    public int width = 400;
    public int height = 400;
    public int offsetX;
    public int offsetY;
    public float scale = 1.0f;

    public int filterIndex;
    public int tint;
    public int saturation = 50;
    public int contrast = 50;
    public float opacity = 1.0f;
    public boolean negative;
    public boolean dualTone;
    public int glow;
    public int reflection;
    public int zoom;
    public int shadow;
    public int strokeWidth;
    public int angle;
    public int offset;
    public int spacing;

    public void loadFromJson(JSONObject json) throws JSONException {
        // layerName and assetId are set on every call. The other fields change only when their key
        // is present, so a missing key keeps the field's current value, such as width 400 or scale
        // 1.0 on a fresh object.
        layerName = JsonUtils.readString("key", json);
        assetId = JsonUtils.readString("asset_id", json);
        if (json.has("x")) x = JsonUtils.readInt("x", json);
        if (json.has("y")) y = JsonUtils.readInt("y", json);
        if (json.has("rotate")) rotation = JsonUtils.readInt("rotate", json);
        if (json.has("flip_h")) flipHorizontal = JsonUtils.readBoolean("flip_h", json);
        if (json.has("flip_v")) flipVertical = JsonUtils.readBoolean("flip_v", json);
        if (json.has("width")) width = JsonUtils.readInt("width", json);
        if (json.has("height")) height = JsonUtils.readInt("height", json);
        if (json.has("offset_x")) offsetX = JsonUtils.readInt("offset_x", json);
        if (json.has("offset_y")) offsetY = JsonUtils.readInt("offset_y", json);
        // scale is read as a double and narrowed to float.
        if (json.has("scale")) scale = (float) JsonUtils.readDouble("scale", json);
    }

    public void setImageAsset(ImageAsset asset) {
        // A null asset clears imageAsset, value, assetId and bitmap together. Otherwise the id and
        // bitmap are copied from the asset as they are now, so a later reassignment of
        // asset.bitmap is not followed here.
        this.imageAsset = asset;
        this.value = asset;
        this.assetId = asset == null ? null : asset.uuid;
        this.bitmap = asset == null ? null : asset.bitmap;
    }

    public void setAsset(ImageAsset asset) {
        setImageAsset(asset);
    }

    public Bitmap getDefaultBitmap() {
        return state.EditorState.primaryDefault;
    }

    /** The edited bitmap that the element's image layer shows. */
    public void updateBitmap(Bitmap edited) {
        this.bitmap = edited;
    }

    @Override
    public void attachTo(CallbackDrawable drawable, Composition context) {
    }

    @Override
    public boolean tryCaptureView(View view, int pointerId) {
        // No view is captured, the clamps below pass positions through unchanged, and release does
        // nothing.
        return false;
    }

    @Override
    public int clampViewPositionHorizontal(View view, int left) {
        return left;
    }

    @Override
    public int clampViewPositionVertical(View view, int top) {
        return top;
    }

    @Override
    public Provider getProvider(Class cls) {
        return null;
    }

    @Override
    public Provider getSupplier() {
        return null;
    }

    @Override
    public void onViewReleased(View view, float xVelocity, float yVelocity) {
    }
}
