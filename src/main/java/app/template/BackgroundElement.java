/*
 * Background layer of a template, drawn centred on the canvas and scaled from a 1920 base size.
 * Its animation loops over its own length, and it can't be moved. Text replacement matches the
 * base class, except that each text property is also logged.
 */
package app.template;

import android.util.Log;

import app.anim.TextReplacer;
import app.model.HighlightRegion;

public final class BackgroundElement extends TemplateElement {
    /**
     * Design size of the background; the fit scale is the canvas size divided by one of these. The
     * no-arg constructor leaves all four at 0, so callers set them, as Template.parseJson does.
     */
    public float baseHeight;
    public float baseWidth;
    public float canvasHeight;
    public float canvasWidth;

    public BackgroundElement() {}

    public BackgroundElement(ElementData elementData) {
        super(elementData);
        baseHeight = 1920.0f;
        baseWidth = 1920.0f;
        canvasHeight = 1920.0f;
        canvasWidth = 1920.0f;
    }

    /**
     * Example: canvasWidth 1080, viewScale 0.5 and a drawable 301 pixels wide give 270 - 150 =
     * 120, because the half width uses integer division.
     */
    @Override
    public final float getX() {
        // center horizontally on the canvas
        return (canvasWidth * 0.5f) * viewScale - element.drawable.getBounds().width() / 2;
    }

    @Override
    public final float getY() {
        return (canvasHeight * 0.5f) * viewScale - element.drawable.getBounds().height() / 2;
    }

    @Override
    public final boolean seekTo(int frame) {
        // Durations under one frame truncate to 0, and this early return avoids an integer modulo
        // by zero. Returning true makes the background count as active on every frame, e.g. frame
        // 130 of a 48-frame loop shows frame 34.
        if ((int) element.drawable.composition.getDurationFrames() == 0) return true;
        // loop background
        element.drawable.setFrame(frame % (int) element.drawable.composition.getDurationFrames());
        return true;
    }

    @Override
    public final void setPosition(float x, float y) {}

    @Override
    // push the text of every text property into the drawable, logging each one
    public final void updateTypefaces() {
        if (properties != null && properties.length > 0) {
            TextReplacer binder = new TextReplacer(element.drawable);

            for (int i = 0; i < properties.length; i++) {
                if (properties[i] instanceof HighlightRegion) {
                    Log.v("prop", (((HighlightRegion) properties[i]).layerName + " " + ((HighlightRegion) properties[i]).text));

                    if (((HighlightRegion) properties[i]).text != null) {
                        binder.setText(((HighlightRegion) properties[i]).layerName, ((HighlightRegion) properties[i]).text);
                    }
                }
            }
            element.drawable.textReplacer = binder;
        }
    }
}
