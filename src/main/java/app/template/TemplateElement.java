/*
 * One animated element placed on a template timeline. parseJson or the ElementData constructor
 * supply its settings and properties. init turns the element JSON into a composition and a
 * drawable, and then attaches the property list to that drawable. It also builds lookup tables by
 * layer name for the text and image properties. The geometry methods turn positions in template
 * units into view pixels for bounds, corner points, rotated handles and hit tests, while seekTo
 * maps a global frame onto the drawable's own frame. Scale changes go straight to the drawable
 * once it exists.
 */
package app.template;

import app.adapter.CallbackAdapter;
import app.anim.Composition;
import app.anim.CompositionFactory;
import app.anim.TextReplacer;
import app.content.ContentRequest;
import app.editor.CallbackDrawable;
import app.editor.Constants;
import app.editor.FontManager;
import app.error.ErrorCallback;
import app.images.ImageManager;
import app.io.BufferedSource;
import app.io.InputSource;
import app.io.IoLog;
import app.io.Timeout;
import app.json.JsonUtils;
import app.model.EditorState;
import app.model.HighlightRegion;
import app.reader.JsonReader;
import app.reader.SourceJsonReader;
import app.ui2.ViewDragCallback;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateElement {
    public float anchorX;
    public float anchorY;
    public Composition composition;
    /**
     * Source data for the element. Its drawable field is set only by init, and the playback and
     * geometry methods dereference it, so they need init to have run.
     */
    public ElementData element;
    public int layer;
    public float pivotX;
    public float pivotY;
    public float rotationOffset;
    public float skewX;
    public float skewY;
    public float speed;
    /**
     * density, viewScale and scale multiply together into the drawable's scale; see setViewScale
     * and setScale.
     */
    public float density = 1.0f;
    public int endClipOffset = 0;
    public boolean flipped = false;
    public boolean mirrored = false;
    public boolean paused = false;
    public boolean dirty = false;
    /**
     * The last rect computed by updateBounds, in view pixels.
     */
    public Rect bounds;
    /**
     * Image (EditorState) properties keyed by layer name, rebuilt by indexAnimatedProperties.
     */
    public final HashMap animatedProperties = new HashMap();
    /**
     * Text (HighlightRegion) properties keyed by layer name, which FontProvider reads to choose
     * typefaces.
     */
    public final HashMap namedProperties = new HashMap();
    public ViewDragCallback[] properties;

    /**
     * rotation is in degrees, since containsPoint converts it with pi / 180.
     */
    public float rotation = 0.0f;
    public float scale = 1.0f;
    /**
     * startsAt is the element's first frame on the timeline. startOffset and endClipOffset trim
     * frames from its start and end; see isActiveAt.
     */
    public int startOffset = 0;
    public int startsAt = 0;
    /**
     * Defaults to 100 and keeps that value when the JSON has no transparency key.
     */
    public int transparency = 100;
    public float viewScale = 1.0f;

    /**
     * Position in template units; getX and getY multiply it by viewScale to get view pixels.
     */
    public float positionX = 0.0f;
    public float positionY = 0.0f;

    public TemplateElement() {
        this.rotationOffset = this.rotation;
        this.speed = 1.0f;
    }

    /**
     * The properties are assigned here, before init, so only their load callbacks are set.
     * Attaching them waits for the composition that init builds.
     */
    public TemplateElement(ElementData e) {
        this.rotationOffset = this.rotation;
        this.speed = 1.0f;
        this.element = e;
        this.setProperties(this.element.defaultProperties);
    }

    /**
     * Active frames run from startsAt + startOffset to startsAt + durationFrames - endClipOffset,
     * both ends included. For example, startsAt 10, startOffset 5, 48 frames and endClipOffset 8
     * give frames 15 to 50.
     */
    public final boolean isActiveAt(int frame) {
        int start = this.startsAt + this.startOffset;
        int frames = (int)this.element.drawable.composition.getDurationFrames();
        int endOffset = this.endClipOffset;
        return start <= frame && this.startsAt + frames - endOffset >= frame;
    }

    public final void parseJson(JSONObject jsonObject) {
        try {
            JsonUtils.readLong("id", jsonObject);
            this.startsAt = JsonUtils.readInt("starts_at", jsonObject);
            this.positionX = (float) JsonUtils.readInt("x", jsonObject);
            this.positionY = (float) JsonUtils.readInt("y", jsonObject);
            this.scale = (float) JsonUtils.readDouble("scale", jsonObject);
            this.rotation = (float) JsonUtils.readDouble("rotate", jsonObject);
            this.startOffset = JsonUtils.readInt("start_clip_offset", jsonObject);
            this.endClipOffset = JsonUtils.readInt("end_clip_offset", jsonObject);
            if(jsonObject.has("transparency")) {
                this.transparency = JsonUtils.readInt("transparency", jsonObject);
            }

            // The element's defaults are applied first, so an explicit properties array parsed
            // next replaces them.
            if(jsonObject.has("element")) {
                this.element = new ElementData();
                this.element.parseJson(jsonObject.getJSONObject("element"));
                this.setProperties(this.element.defaultProperties);
            }

            if(jsonObject.has("properties")) {
                JSONArray propsJson = jsonObject.getJSONArray("properties");
                // A bad entry here only drops the saved properties. The defaults set above and all
                // earlier fields stay in place.
                try {
                    ViewDragCallback[] props = new ViewDragCallback[propsJson.length()];
                    for (int i = 0; i < propsJson.length(); i++) {
                        JSONObject propJson = propsJson.getJSONObject(i);
                        ViewDragCallback prop = ViewDragCallback.fromJson(propJson);
                        props[i] = prop;
                    }
                    this.setProperties(props);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return;
        }
        catch(JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the drawable's bounds rect to getX, getY with offsetTo, which keeps its width and
     * height, and caches it in bounds.
     */
    public final Rect updateBounds() {
        Rect rect = this.element.drawable.getBounds();
        this.bounds = rect;
        rect.offsetTo(((int) this.getX()), ((int) this.getY()));
        return this.bounds;
    }

    /**
     * Returns a corner of the unrotated bounds: 1 is bottom-right, 2 bottom-left, 3 top-right and
     * 4 top-left. Any other value gives (0, 0).
     */
    public final Point getAnchorPoint(int n) {
        Point point = new Point();
        this.updateBounds();
        if(n != 1) {
            if(n == 4) {
                point.x = this.bounds.left;
                point.y = this.bounds.top;
            }
            else if(n == 2) {
                point.x = this.bounds.left;
                point.y = this.bounds.bottom;
            }
            else if(n == 3) {
                point.x = this.bounds.right;
                point.y = this.bounds.top;
            }
        }
        else {
            point.x = this.bounds.right;
            point.y = this.bounds.bottom;
        }

        return point;
    }

    public final Point getCenter() {
        Rect rect = this.updateBounds();
        return new Point(rect.centerX(), rect.centerY());
    }

    /**
     * The corner choice differs from getAnchorPoint: 1 is left-top, 2 right-top, 3 left-bottom and
     * 4 right-bottom. The handle point is computed from rotation, that corner and the centre, and
     * the returned square is centred on it. Any other n gives the same square around (0, 0).
     */
    public final Rect getHandleRect(int n) {
        int handleY;
        int handleX;
        Rect rect = this.updateBounds();
        if(n != 1) {
            if(n == 4) {
                handleX = ((int) com.bumptech.glide.d_2.H(this.rotation, rect.right, rect.bottom, this.getCenter().x, this.getCenter().y));
                handleY = ((int) com.bumptech.glide.d_2.I(this.rotation, rect.right, rect.bottom, this.getCenter().x, this.getCenter().y));
            }
            else if(n == 2) {
                handleX = ((int) com.bumptech.glide.d_2.H(this.rotation, rect.right, rect.top, this.getCenter().x, this.getCenter().y));
                handleY = ((int) com.bumptech.glide.d_2.I(this.rotation, rect.right, rect.top, this.getCenter().x, this.getCenter().y));
            }
            else if(n == 3) {
                handleX = ((int) com.bumptech.glide.d_2.H(this.rotation, rect.left, rect.bottom, this.getCenter().x, this.getCenter().y));
                handleY = ((int) com.bumptech.glide.d_2.I(this.rotation, rect.left, rect.bottom, this.getCenter().x, this.getCenter().y));
            }
            else {
                return new Rect(0 - com.bumptech.glide.e_2.f, 0 - com.bumptech.glide.e_2.f, com.bumptech.glide.e_2.f, com.bumptech.glide.e_2.f);
            }
        }
        else {
            handleX = ((int) com.bumptech.glide.d_2.H(this.rotation, rect.left, rect.top, this.getCenter().x, this.getCenter().y));
            handleY = ((int) com.bumptech.glide.d_2.I(this.rotation, rect.left, rect.top, this.getCenter().x, this.getCenter().y));
        }

        return new Rect(handleX - com.bumptech.glide.e_2.f, handleY - com.bumptech.glide.e_2.f, handleX + com.bumptech.glide.e_2.f, handleY + com.bumptech.glide.e_2.f);
    }

    /**
     * getX and setPosition are inverses. positionX 200 at viewScale 0.5 gives 100 pixels, and
     * setPosition(100, y) stores 200 again.
     */
    public float getX() {
        return this.positionX * this.viewScale;
    }

    public float getY() {
        return this.positionY * this.viewScale;
    }

    /**
     * Reads the composition from the element's JSON string through a buffered source and a JSON
     * reader, passing the element id as a string key. It then gives a new drawable a PreviewView
     * owner, the composition and the images/ folder. A NullPointerException, such as one from a
     * null json, is printed and leaves the element only partly set up.
     */
    public final void init(Context context) {
        try {
            String json = this.element.json;
            String cacheKey = "" + this.element.id;
            HashMap cache = CompositionFactory.cache;
            ByteArrayInputStream stream = new ByteArrayInputStream(json.getBytes());
            Logger logger = IoLog.logger;
            Timeout timeout = new Timeout();
            InputSource source = new InputSource(stream, timeout);
            BufferedSource buffered = new BufferedSource(source);
            String[] table = JsonReader.stringTable;
            this.composition = (Composition) CompositionFactory.fromReader(new SourceJsonReader(buffered), cacheKey, true).value;
            ElementData data = this.element;
            CallbackDrawable drawable = new CallbackDrawable();
            drawable.owner = new PreviewView(context);
            data.drawable = drawable;
            this.element.drawable.setComposition(this.composition);
            this.element.drawable.imageFolder = "images/";
            // applyProperties attaches the properties only from this point on, because it does
            // nothing while composition is null.
            this.applyProperties();
            TimeUnit unit = Constants.DEFAULT_UNIT;
            this.indexNamedProperties();
            this.indexAnimatedProperties();
            return;
        }
        catch(NullPointerException e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Hit test that rotates the point by minus rotation around the bounds centre and checks it
     * against the unrotated rect, edges included. With rotation 0, sin is 0 and cos is 1, so the
     * point is tested as given.
     */
    public final boolean containsPoint(int x, int y) {
        Rect rect = this.updateBounds();
        // rotate the point back into the element's unrotated frame
        double angle = -(this.rotation * 3.141592653589793 / 180.0);
        double sin = Math.sin(angle);
        double cos = Math.cos(angle);
        float dx = ((float)x) - (rect.centerX());
        float dy = ((float)y) - (rect.centerY());
        PointF offset = new PointF(dx, dy);
        double offsetX = offset.x;
        double offsetY = offset.y;
        PointF rotated = new PointF((float)(offsetX * cos - offsetY * sin), (float)(offsetY * cos + offsetX * sin));
        PointF local = new PointF(rotated.x + rect.centerX(), rotated.y + rect.centerY());
        if(local.x < rect.left || local.x > rect.right || local.y < rect.top) {
            return false;
        }
        else {
            return local.y <= rect.bottom;
        }
    }

    /**
     * Does nothing until init has set the composition. After that, each property attaches itself
     * to the drawable, the texts are pushed, and both name tables are rebuilt.
     */
    public final void applyProperties() {
        if(this.composition != null) {
            if(this.properties != null) {
                int i;
                for(i = 0; i < this.properties.length; ++i) {
                    this.properties[i].attachTo(this.element.drawable, this.composition);
                }
            }

            this.updateTypefaces();
            this.indexNamedProperties();
            this.indexAnimatedProperties();
        }
    }

    /**
     * An empty or null property list leaves the old table and delegates unchanged. A repeated
     * layer name keeps the last property. The FontProvider installed on the drawable and on its
     * font manager reads this table.
     */
    public final void indexNamedProperties() {
        if(this.properties != null && this.properties.length > 0) {
            this.namedProperties.clear();
            for(int i = 0; i < this.properties.length; i++) {
                if(this.properties[i] instanceof HighlightRegion) {
                    HighlightRegion prop = (HighlightRegion) this.properties[i];
                    this.namedProperties.put(prop.layerName, prop);
                }
            }
            FontProvider fontProvider = new FontProvider(this, 0);
            this.element.drawable.fontDelegate = fontProvider;
            FontManager fontManager = this.element.drawable.fontManager;
            if(fontManager != null) {
                fontManager.delegate = fontProvider;
            }
            this.element.drawable.callbackAdapter = new CallbackAdapter(this, 24);
            this.element.drawable.errorCallback = new ErrorCallback(this, 27);
        }
    }

    /**
     * Inactive frames return false without touching the drawable. Otherwise the frame is made
     * relative to startsAt, not to startOffset, so global frame 20 with startsAt 10 shows frame
     * 10.
     */
    public boolean seekTo(int frame) {
        if(!this.isActiveAt(frame)) {
            return false;
        }

        this.element.drawable.setFrame(frame - this.startsAt);
        return true;
    }

    /**
     * Builds the image table the same way as indexNamedProperties, then installs a ContentRequest
     * on the drawable and, when present, on its image manager. Empty lists change nothing.
     */
    public final void indexAnimatedProperties() {
        if(this.properties != null && this.properties.length > 0) {
            this.animatedProperties.clear();
            int i;
            for(i = 0; i < this.properties.length; ++i) {
                if(this.properties[i] instanceof EditorState) {
                    EditorState state = (EditorState) this.properties[i];
                    this.animatedProperties.put(state.layerName, state);
                }
            }

            ContentRequest request = new ContentRequest(this, 23);
            this.element.drawable.contentRequest = request;
            ImageManager imageManager = this.element.drawable.imageManager;
            if(imageManager != null) {
                imageManager.delegate = request;
            }
        }
    }

    public void setPosition(float x, float y) {
        this.positionX = x / this.viewScale;
        this.positionY = y / this.viewScale;
    }

    /**
     * Accepts null, which clears properties and does nothing more. Each text property gets an
     * ElementLoadCallback of kind 0, so its success calls updateTypefaces on this element.
     */
    public final void setProperties(ViewDragCallback... props) {
        this.properties = props;
        if(props != null) {
            for(int i = 0; i < props.length; ++i) {
                if(this.properties[i] instanceof HighlightRegion) {
                    ((HighlightRegion) this.properties[i]).loadCallback = new ElementLoadCallback(this, 0);
                }
            }

            this.applyProperties();
        }
    }

    /**
     * Before init only the field changes. Afterwards the drawable scale is viewScale x scale x
     * density, e.g. 0.5 x 2 x 1.5 = 1.5.
     */
    public final void setScale(float scale) {
        this.scale = scale;
        CallbackDrawable drawable = this.element.drawable;
        if(drawable != null) {
            drawable.scale = this.viewScale * scale * this.density;
            drawable.applyScale();
        }
    }

    /**
     * Recomputes the same product as setScale using the new view scale and density, so either call
     * leaves the drawable matching all three fields.
     */
    public final void setViewScale(float scale, float density) {
        this.viewScale = scale;
        this.density = density;
        CallbackDrawable drawable = this.element.drawable;
        if(drawable != null) {
            drawable.scale = this.scale * scale * density;
            drawable.applyScale();
        }
    }

    /* push the text of every text property into the drawable */
    public void updateTypefaces() {
        // Text properties with null text are skipped, and the new TextReplacer replaces the
        // drawable's previous one.
        if(this.properties != null && this.properties.length > 0) {
            TextReplacer replacer = new TextReplacer(this.element.drawable);
            for(int i = 0; i < this.properties.length; i++) {
                if(this.properties[i] instanceof HighlightRegion) {
                    if(((HighlightRegion) this.properties[i]).text != null) {
                        replacer.setText(((HighlightRegion) this.properties[i]).layerName, ((HighlightRegion) this.properties[i]).text);
                    }
                }
            }

            this.element.drawable.textReplacer = replacer;
        }
    }
}
