/*
 * Combines drag callbacks for Android views with a factory that builds elements from JSON and a
 * lookup of providers. fromJson dispatches on the "type" field and returns a HighlightRegion,
 * ColorElement or EditorState, each given defaults before the JSON values are applied. Subclasses
 * supply view capture, position clamping, drawable attachment and the Provider behind getInstance
 * and getAllProvided. The remaining callbacks default to doing nothing or returning zero.
 */
package app.ui2;

import app.display.DensityUtils;

import app.requirements.RequirementList;

import app.editor.CallbackDrawable;

import elements.ColorElement;
import app.model.EditorState;
import app.model.HighlightRegion;

import app.inject.Provider;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.x0_2;

import app.json.JsonUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.anim.Composition;

import app.keys.KeyList;

import app.tables.Table;

public abstract class ViewDragCallback {
    public static final int DEFAULT_ID = 0;

    /**
     * Returns null rather than a proxy when no handler is given. Otherwise the proxy implements
     * only cls, is defined in this class's loader, and is cast to cls before it is returned.
     */
    public static Object newProxy(Class cls, InvocationHandler invocationHandler) {
        if (invocationHandler == null) {
            return null;
        }
        return cls.cast(Proxy.newProxyInstance(ViewDragCallback.class.getClassLoader(), new Class[]{cls}, invocationHandler));
    }

    public static RequirementList getRequirements(Table table) {
        // An empty table list maps to the shared RequirementList.EMPTY instead of a new object;
        // otherwise the entries go into a fresh RequirementList.
        return table.requirementList.size() == 0 ? RequirementList.EMPTY : new RequirementList(table.requirementList);
    }

    /**
     * Returns null for a missing or unknown type and for any JSONException. Other exceptions, such
     * as the IllegalArgumentException from Color.parseColor on an unparseable colour, propagate to
     * the caller.
     */
    public static ViewDragCallback fromJson(JSONObject json) {
        try {
            String type = JsonUtils.getString("type", json);
            if (type == null) {
                return null;
            }
            if (type.equals("text")) {
                // The size defaults are dp values scaled by screen density, so at density 2.0 they
                // become 2, 6 and 16 pixels.
                x0_2 background = new x0_2();
                background.e = 0;
                background.b = (int) (DensityUtils.getDensity() * 1.0f);
                background.a = -16777216;
                background.d = (int) (DensityUtils.getDensity() * 3.0f);
                background.e = 0;
                background.c = (int) (DensityUtils.getDensity() * 8.0f);
                // The back_ values are read only when back_type is present, so all five keys are
                // expected together.
                if (json.has("back_type")) {
                    background.e = JsonUtils.getInt("back_type", json);
                    background.a = Color.parseColor(JsonUtils.getString("back_color", json));
                    background.d = (int) (DensityUtils.getDensity() * ((float) JsonUtils.getInt("back_stroke_width", json)));
                    background.c = (int) (DensityUtils.getDensity() * ((float) JsonUtils.getInt("back_padding", json)));
                    background.b = (int) (DensityUtils.getDensity() * ((float) JsonUtils.getInt("back_corner", json)));
                }
                return new HighlightRegion(JsonUtils.getString("key", json), JsonUtils.getString("text", json), Color.parseColor(JsonUtils.getString("color", json)), JsonUtils.getString("font", json), JsonUtils.getBoolean("bold", json), JsonUtils.getBoolean("italic", json), JsonUtils.getInt("size", json), background);
            } else if (type.equals("color")) {
                String[] keys;
                // An absent or JSON-null key yields a KeyList built from null. A key that is not
                // an array throws JSONException, and the method then returns null.
                if (json.has("key") && !json.isNull("key")) {
                    JSONArray keyArray = json.getJSONArray("key");
                    keys = new String[keyArray.length()];
                    for (int i = 0; i < keyArray.length(); i++) {
                        keys[i] = keyArray.getString(i);
                    }
                } else {
                    keys = null;
                }
                KeyList keyList = new KeyList(keys);
                return new ColorElement(keyList, Color.parseColor(JsonUtils.getString("color", json)));
            } else if (type.equals("image")) {
                // These defaults stay in place for any field that loadFromJson leaves unchanged.
                EditorState editorState = new EditorState();
                editorState.x = 0;
                editorState.y = 50;
                editorState.rotation = 0;
                editorState.flipHorizontal = false;
                editorState.flipVertical = false;
                editorState.width = 400;
                editorState.height = 400;
                editorState.offsetX = 0;
                editorState.offsetY = 50;
                editorState.scale = 1.0f;
                editorState.loadFromJson(json);
                return editorState;
            } else {
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null when the subclass has no Provider for cls; otherwise each call delegates to
     * that provider's get.
     */
    public Object getInstance(Class cls) {
        Provider provider = getProvider(cls);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    public abstract boolean tryCaptureView(View view, int pointerId);

    public void onViewPositionChanged(View view, int left, int top) {
    }

    public void onEdgeStateChanged(int state) {
    }

    public abstract void attachTo(CallbackDrawable callbackDrawable, Composition drawContext);

    public int getHorizontalDragRange(View view) {
        return 0;
    }

    public void onViewCaptured(View view, int pointerId) {
    }

    public abstract int clampViewPositionHorizontal(View view, int left);

    public abstract int clampViewPositionVertical(View view, int top);

    public abstract Provider getProvider(Class cls);

    public Set getAllProvided() {
        // The supplier's result is cast to Set, so a supplier that returns anything else fails
        // here with ClassCastException.
        return (Set) getSupplier().get();
    }

    public int getEdgeSize() {
        return 0;
    }

    public abstract Provider getSupplier();

    public abstract void onViewReleased(View view, float xVelocity, float yVelocity);
}
