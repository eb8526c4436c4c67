/*
 * Holds the canvas size, the view scale factors and the background element.
 */
package app.template;

public final class Canvas2 {
    public BackgroundElement background;
    public int height;
    public float scaleX;
    public float scaleY;
    public int width;
}
