/*
 * Routes gesture callbacks by mode. Mode 0 handles taps on an AnimationSurface, and mode 1 handles
 * scrolls and double taps on a GestureCropImageView; every other case goes to the superclass. A
 * tap with no selection selects the element under the finger or, on empty canvas, opens the canvas
 * editing screen. A tap on the selected element opens the list page for the highlight region under
 * the finger, or deselects the element and shows the editor.
 */
package app.editor;

import app.colorpicker.CallbackAdapter;
import app.colorpicker.ItemListPage;
import app.template.Template;
import app.template.TemplateElement;
import app.ui2.ViewDragCallback;

import app.model.HighlightRegion;

import legend.listeners.ExportCallbacks;

import zoom.ZoomAnimation;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import brivador.textonvideo.animated.animatedtext.legend.AnimationSurface;
import brivador.textonvideo.animated.animatedtext.legend.ui.editScreen.editor.EditorLayout;
import brivador.textonvideo.animated.animatedtext.ui.legend.EditActivity_new;

import com.yalantis.ucrop.view.GestureCropImageView;

import java.util.List;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * The mode decides which cast of view is made, so it must match the view's actual type.
     */
    public int mode;
    public final View view;

    public GestureListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    public GestureListener(GestureCropImageView imageView) {
        this(imageView, 1);
    }


    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        switch (mode) {
            case 1:
                ((GestureCropImageView) view).d(-distanceX, -distanceY);
                return true;
            default:
                return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        switch (mode) {
            case 0:
                AnimationSurface surface = (AnimationSurface) view;
                // Screen coordinates are mapped to canvas space before any hit test, since element
                // bounds live in canvas coordinates.
                Point canvasPoint = surface.screenToCanvasPoint(e.getX(), e.getY());

                if (surface.selectedElement == null) { //если никакой из текстов не выделен,
                    CanvasRenderer renderer = surface.renderer;
                    Template template = renderer.layout;
                    int x = canvasPoint.x;
                    int y = canvasPoint.y;
                    int frame = surface.frame;


                    TemplateElement element = null;
                    List<TemplateElement> elements = template.elements;
                    // Scanning runs from the end of the list, so among overlapping elements the
                    // one latest in the list wins; it must also be active at the current frame.
                    for (int i = elements.size() - 1; i >= 0; i--) {
                        if (elements.get(i).containsPoint(x, y) &&
                                elements.get(i).isActiveAt(frame))
                        {
                            element = elements.get(i);
                            break;
                        }
                    }
                    // This is assigned even when null, so a miss leaves nothing selected.
                    surface.selectedElement = element;
                    if (element != null) { //выбираем его

                        surface.selectElement(element);
                        return true;
                    }
                    ExportListener listener = surface.selectionListener;
                    // With no listener, the tap is consumed without opening anything.
                    if (listener == null) { return true; }

                    EditActivity_new activity = ((ExportCallbacks) listener).activity;
                    activity.toolbarScroll.setVisibility(View.GONE);
                    activity.scrollView.setVisibility(View.VISIBLE);
                    activity.panelMode = 2;
                    activity.editorLayout.openScreen(activity.viewModel.document.canvas);
                    activity.timelineSeekBar.setVisibility(View.GONE);
                    activity.editorLayout.setVisibility(View.VISIBLE);
                    activity.updateToolButtons();
                    return true;
                }


                // A tap outside the selected element falls through to return true, so the
                // selection is kept.
                if (surface.selectedElement.containsPoint(canvasPoint.x, canvasPoint.y)) {

                    int i;
                    HighlightRegion bounds = null;
                    TemplateElement element = surface.selectedElement;

                    int x = canvasPoint.x;
                    int y = canvasPoint.y;
                    Point center = element.getCenter();
                    // rotate the tap point back by the element's rotation before testing the region rectangles
                    for (i = 0; i < element.properties.length; i++) {
                        ViewDragCallback property = element.properties[i];
                        if (!(property instanceof HighlightRegion)) {
                            continue;
                        }
                        HighlightRegion prop = (HighlightRegion) property;
                        // Regions without a rectangle cannot be hit and are skipped; the first
                        // region that contains the point wins.
                        if (prop.rect == null) {
                            continue;
                        }
                        float rotation = element.rotation;
                        float cx = center.x;
                        float cy = center.y;
                        Rect castedBounds = prop.rect;
                        // For a rotation of 90, the angle is -pi/2, with sin -1 and cos 0. A tap
                        // 10 px right of the center (delta 10, 0) maps to (0, -10), which is 10 px
                        // above the center.
                        double angle = -(((double) rotation) * 3.141592653589793d) / 180.0d;
                        double sin = Math.sin(angle);
                        double cos = Math.cos(angle);
                        PointF delta = new PointF(((float) x) - cx, ((float) y) - cy);
                        PointF rotated = new PointF((float) ((delta.x * cos) - (delta.y * sin)), (float) ((delta.y * cos) + (delta.x * sin)));
                        PointF result = new PointF(rotated.x + cx, rotated.y + cy);
                        // All four edges are inclusive.
                        if (result.x >= castedBounds.left && result.x <= castedBounds.right && result.y >= castedBounds.top && result.y <= castedBounds.bottom) {
                            bounds = (HighlightRegion) element.properties[i];
                            break;
                        }
                    }

                    if (bounds != null) {
                        Log.v("bound", bounds.label + " clicked: " + bounds.regionId);

                        EditActivity_new activity = ((ExportCallbacks) surface.selectionListener).activity;
                        EditorLayout layout = activity.editorLayout;
                        TemplateElement selectedElement = activity.animationSurface.getSelectedElement();
                        // The editor layout is opened first if needed, so the pushed page is
                        // visible.
                        if (!layout.isOpen()) {
                            layout.open();
                        }
                        ItemListPage page = new ItemListPage();
                        page.itemListener = new CallbackAdapter(page, 1);
                        page.itemsHolder = selectedElement;
                        page.item = bounds;
                        layout.pushScreen(page);
                        return true;
                    }
                    // A tap inside the element but on no region deselects it.
                    surface.deselectElement();


                    ExportListener listener = surface.selectionListener;
                    if (listener != null) { ((ExportCallbacks) listener).showEditor(); }

                }

                return true;
            default:
                return super.onSingleTapUp(e);
        }
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        switch (mode) {
            case 1:
                GestureCropImageView iv = (GestureCropImageView) view;
                // The double-tap target is capped at the view's maximum scale. The animation
                // receives the change rather than the end scale: from scale 1 with target 3 and
                // maximum 2, it gets a change of 1.
                float targetScale = iv.getDoubleTapTargetScale();
                float focusX = e.getX();
                float focusY = e.getY();
                float finalScale = targetScale;
                if (targetScale > iv.getMaxScale()) {
                    finalScale = iv.getMaxScale();
                }
                float currentScale = iv.getCurrentScale();
                ZoomAnimation zoomAnimation = new ZoomAnimation(iv, currentScale, finalScale - currentScale, focusX, focusY);
                GestureCropImageView gestureCropImageView = iv;
                GestureCropImageView gestureCropImageView2 = gestureCropImageView;
                gestureCropImageView2.post(iv.I = zoomAnimation);
                return super.onDoubleTap(e);
            default:
                return super.onDoubleTap(e);
        }
    }
}
