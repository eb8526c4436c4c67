/*
 * In-memory template document. parseJson fills the size, timing, design elements, an optional
 * background and a table of image assets. loadResources then builds each element's drawable,
 * bindAssets links image properties to their assets, and setScale pushes the on-screen scale to
 * every element and fits the background to the canvas. ElementLoadCallback also adds elements and
 * backgrounds to a live document.
 */
package app.template;

import android.app.Application;
import android.graphics.Point;

import app.editor.Constants;
import app.json.JsonUtils;
import app.model.EditorState;
import app.ui2.ViewDragCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Template {
    public Canvas2 canvas;
    public int durationSec;
    public ArrayList<TemplateElement> elements;
    public int fps;
    public int frameCount;
    public int height;
    public long id;
    public int sizePreset;
    public String previewUrl;
    public int width;
    /**
     * Image assets keyed by uuid, filled from the assets array and read by bindAssets.
     */
    public final HashMap assets = new HashMap();
    /**
     * cancelled is checked before each element in loadResources. loaded becomes true only when
     * that loop finishes and the background has been initialised.
     */
    public boolean loaded = false;
    public boolean cancelled = false;
    /**
     * scale is the view scale and pixelRatio the density passed to each element's setViewScale.
     * Both are 0 until setScale runs, so getScaledWidth and getScaledHeight return 0 before then.
     */
    public float scale;
    public float pixelRatio;

    /**
     * The defaults describe a 1080x1080 template at 24 fps lasting 4 seconds; frameCount 96 equals
     * 4 x 24.
     */
    public Template() {
        Canvas2 canvas = new Canvas2();
        canvas.scaleY = 1.0f;
        canvas.scaleX = 1.0f;
        this.canvas = canvas;
        this.durationSec = 4;
        this.elements = new ArrayList();
        this.fps = 24;
        this.height = 1080;
        this.frameCount = 96;
        this.sizePreset = 1;
        this.width = 1080;
    }

    public final void parseJson(JSONObject obj) {
        try {
            this.id = JsonUtils.readLong("id", obj);
            JsonUtils.readString("name", obj);
            this.previewUrl = JsonUtils.readString("preview_img_url", obj);
            this.sizePreset = JsonUtils.readInt("size", obj);
            JsonUtils.readBoolean("premium", obj);
            int size = this.sizePreset;
            // Size preset 0 means custom dimensions; preset n reads entry n - 1 of the preset
            // width and height tables.
            if (size == 0) {
                this.width = JsonUtils.readInt("custom_width", obj);
                this.height = JsonUtils.readInt("custom_height", obj);
            } else {
                Point p = size == 0 ? null : new Point(Constants.PRESET_WIDTHS[size - 1], Constants.PRESET_HEIGHTS[size - 1]);
                this.width = p.x;
                this.height = p.y;
            }
            this.fps = JsonUtils.readInt("fps", obj);
            this.durationSec = JsonUtils.readInt("duration_sec", obj);
            // Recomputed from the parsed values, e.g. 5 seconds at 30 fps gives 150 frames.
            this.frameCount = this.durationSec * this.fps;
            JsonUtils.readString("share_url", obj);

            // parse design elements and add them to the elements list
            if (obj.has("design_elements")) {
                // Each entry becomes a TemplateElement parsed from JSON. Its drawable is not built
                // until loadResources calls init.
                JSONArray designElems = (JSONArray) obj.get("design_elements");
                for (int i = 0; i < designElems.length(); i++) {
                    JSONObject elJson = designElems.getJSONObject(i);
                    TemplateElement te = new TemplateElement();
                    te.parseJson(elJson);
                    this.elements.add(te);
                }
            }

            // The base and canvas sizes are set to 1920 here because the no-arg BackgroundElement
            // constructor leaves them at 0. setScale later replaces the canvas size with the
            // template's size.
            if (obj.has("background")) {
                BackgroundElement bg = new BackgroundElement();
                bg.baseHeight = 1920.0f;
                bg.baseWidth = 1920.0f;
                bg.canvasHeight = 1920.0f;
                bg.canvasWidth = 1920.0f;
                bg.parseJson(obj.getJSONObject("background"));
                this.canvas.background = bg;
            }

            if (obj.has("assets")) {
                JSONArray lottieAssets = (JSONArray) obj.get("assets");
                for (int i = 0; i < lottieAssets.length(); i++) {
                    ImageAsset asset = new ImageAsset();
                    JSONObject assetJson = lottieAssets.getJSONObject(i);
                    // If reading one asset fails, it is still stored under whatever uuid was read
                    // by then, and parsing moves on to the next asset.
                    try {
                        JsonUtils.readLong("id", assetJson);
                        asset.url = JsonUtils.readString("url", assetJson);
                        asset.uuid = JsonUtils.readString("uuid", assetJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    this.assets.put(asset.uuid, asset);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final float getScaledHeight() { return this.height * this.scale; }
    public final float getScaledWidth() { return this.width * this.scale; }

    /**
     * Initialises the elements in list order and then the background. An early return on cancel
     * leaves loaded false and the background not initialised.
     */
    public final void loadResources(Application app) {
        // load elements
        for (int i = 0; i < this.elements.size(); i++) {
            if (this.cancelled) return;
            TemplateElement elem = (TemplateElement) this.elements.get(i);
            elem.init(app);
        }

        // load background
        Canvas2 canvas = this.canvas;
        if (canvas != null && canvas.background != null) {
            canvas.background.init(app);
        }
        this.loaded = true;
    }

    /**
     * Only EditorState properties whose assetId is a key in assets get setAsset. Other properties,
     * and ids not in the map, are left alone.
     */
    public final void bindAssets() {
        for (int i = 0; i < this.elements.size(); i++) {
            TemplateElement el = (TemplateElement) this.elements.get(i);
            HashMap map = this.assets;
            for (int j = 0; j < el.properties.length; j++) {
                ViewDragCallback prop = el.properties[j];
                if (prop instanceof EditorState) {
                    EditorState sp = (EditorState) prop;
                    if (sp.assetId != null && map.containsKey(sp.assetId)) {
                        sp.setAsset((ImageAsset) map.get(sp.assetId));
                    }
                }
            }
        }
    }

    /**
     * scaleX is stored as scale and scaleY as pixelRatio, and every element receives both through
     * setViewScale.
     */
    public final void setScale(float scaleX, float scaleY) {
        this.scale = scaleX;
        this.pixelRatio = scaleY;
        if (this.elements != null) {
            for (int i = 0; i < this.elements.size(); i++) {
                TemplateElement el = (TemplateElement) this.elements.get(i);
                el.setViewScale(scaleX, scaleY);
            }
        }
        Canvas2 canvas = this.canvas;
        if (canvas != null) {
            canvas.width = this.width;
            canvas.height = this.height;
            canvas.scaleX = scaleX;
            canvas.scaleY = scaleY;

            if (canvas.background != null) {
                Canvas2 canvas2 = this.canvas;
                BackgroundElement bgElem = canvas2.background;
                int newWidth = this.width;
                int newHeight = this.height;
                bgElem.canvasWidth = newWidth;
                bgElem.canvasHeight = newHeight;
                bgElem.setViewScale(scaleX, scaleY);
                // Landscape canvases fit the background by width and all others by height. For
                // example, 1080x1920 gives 1920 / 1920 = 1.0, and 1080x1080 gives 1080 / 1920 =
                // 0.5625.
                if (newWidth > newHeight) {
                    bgElem.setScale(bgElem.canvasWidth / bgElem.baseWidth);
                } else {
                    bgElem.setScale(bgElem.canvasHeight / bgElem.baseHeight);
                }
            }
        }
    }

    /** Loads the elements' and background's resources (see loadResources). */
    public final void prepare(Application app) {
        loadResources(app);
    }

    /** Links the image properties to their loaded assets (see bindAssets). */
    public final void finish() {
        bindAssets();
    }

    /** The same as parseJson. */
    public final void parse(JSONObject obj) {
        parseJson(obj);
    }
}
