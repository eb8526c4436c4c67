/*
 * Holds one text layer's words and style, all set by the constructor. Several fields start as
 * pairs holding the same input: the key as layerName and label, the text as text and inputText,
 * the font as fontName and fontFamily, and the background as spacing and selection. attachTo gives
 * a drawable this layer's colour, and the drag overrides capture no view and pass positions
 * through.
 */
package app.model;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.x0_2;

import app.anim.Composition;
import app.editor.CallbackDrawable;
import app.inject.Provider;
import callback.Callback;
import elements.ColorElement;

/** A text property of a design element: the text shown on one layer and its style. */
public class HighlightRegion extends app.ui2.ViewDragCallback {
    public String layerName;
    public String text;
    public String inputText;
    public String fontName;
    public String fontFamily;
    public boolean bold;
    public boolean italic;
    public int size;
    public ColorElement color;
    public ColorElement outline;
    /** Text background: a colour, b corner, c padding, d stroke width, e type. */
    public x0_2 spacing;
    public x0_2 selection;
    public int offset;
    public int count;
    public Object cache;
    public Rect rect;
    public boolean highlighted;
    public boolean editing;
    public boolean leftActive;
    public boolean rightActive;
    public Callback loadCallback;
    public String label;
    public int regionId;

    public HighlightRegion(String key, String text, int color, String font, boolean bold, boolean italic,
                           int size, x0_2 background) {
        this.layerName = key;
        this.label = key;
        this.text = text;
        this.inputText = text;
        // color and outline are two separate ColorElement instances made from the same int, so the
        // outline starts in the text colour.
        this.color = new ColorElement(null, color);
        this.outline = new ColorElement(null, color);
        this.fontName = font;
        this.fontFamily = font;
        this.bold = bold;
        this.italic = italic;
        this.size = size;
        this.spacing = background;
        // spacing and selection refer to the same background object, so a change made through one
        // is seen through the other.
        this.selection = background;
    }

    @Override
    public void attachTo(CallbackDrawable drawable, Composition composition) {
        // The drawable gets this ColorElement itself, not a copy.
        drawable.textColor = color;
    }

    @Override
    public boolean tryCaptureView(View view, int pointerId) {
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
