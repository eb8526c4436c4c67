/*
 * Provides the editable drawing surface of the video editor. It maps touches from screen to canvas
 * coordinates through a composed matrix, then uses them to resize, rotate, drag and snap the
 * selected template element, or to pan a zoomed view. Each touch first goes to a gesture helper
 * and a scale detector, and during a pinch nothing else runs. On a down event the touch is
 * hit-tested against the selected element's corner handles, its rotate handle and its body, and
 * the chosen mode is kept in flags on the element until up or cancel clears them. Selecting an
 * element also opens its editing page and loads its timing, converted from frames to milliseconds,
 * into the timeline seek bar, while the timing setters convert milliseconds back to frames with
 * the layout's fps. setRenderer must run before any drag, clearSelection, updateSurfaceSize or
 * timing setter, because those paths read renderer without a null check.
 */
package brivador.textonvideo.animated.animatedtext.legend;

import compat.ColorResolver;

import app.editor.CanvasRenderer;
import app.editor.Constants;
import app.editor.DialogActionListener;
import app.editor.DrawSurfaceView;
import app.editor.ExportListener;
import app.editor.GestureListener;
import app.editor.ScaleListener;

import app.template.TemplateElement;

import gesture.GestureHelper;

import app.colorpicker.ItemListPage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.legend.timeline.TimelineSeekBar;
import brivador.textonvideo.animated.animatedtext.legend.ui.editScreen.editor.EditorLayout;
import brivador.textonvideo.animated.animatedtext.ui.legend.EditActivity_new;

import legend.listeners.ExportCallbacks;

import static java.lang.Math.atan2;
import static java.lang.Math.pow;
import static java.lang.Math.sqrt;

public class AnimationSurface extends DrawSurfaceView {
    public final Paint borderPaint;
    public final boolean editable;
    /**
     * Scratch array reused by both point conversions to read a matrix; each call overwrites it, so
     * its contents hold only right after a read.
     */
    public final float[] matrixValues;
    /**
     * Full screen transform: userMatrix, then fitScale around (pivotX, pivotY), then (translateX,
     * translateY); only updateMatrix rebuilds it.
     */
    public final Matrix drawMatrix;
    public final Matrix userMatrix;
    public final GestureHelper gestureDetector;
    public DialogActionListener callback;
    /**
     * Snap flags record which guides the last drag step snapped to; each move step clears all six
     * before testing, and up or cancel clears them again.
     */
    public boolean snapLeft = false;
    public boolean snapTop = false;
    public boolean snapRight = false;
    public boolean snapBottom = false;
    public boolean snapCenterX = false;
    public boolean snapCenterY = false;
    public CanvasRenderer renderer;
    /**
     * Element being edited; its paused, mirrored and flipped flags mark a resize, rotate or move
     * in progress, and its layer field holds the handle hit on down.
     */
    public TemplateElement selectedElement;
    public ExportListener selectionListener;
    public float pendingScale;
    /**
     * dragStartX/Y hold the finger position minus the translation at pan start, so translate =
     * finger - dragStart keeps the content under the finger.
     */
    public float dragStartX, dragStartY, translateX, translateY, pivotX, pivotY;
    public int touchMode;
    public boolean ready;
    /**
     * Current frame index, set directly or from milliseconds by setTimeMs.
     */
    public int frame;
    public ScaleGestureDetector scaleDetector;
    public boolean rendering, exporting;
    public float focusX;
    public float scale, fitScale;

    public AnimationSurface(Context ctx, AttributeSet as) {
        super(ctx, as);
        surfaceReady = false;
        rendering = false;
        // Default frame size, used until updateSurfaceSize copies the layout's size.
        frameWidth = 1024;
        frameHeight = 1024;
        scaleFactor = 1.0F;
        exporting = false;
        // The view is its own surface holder callback and touch listener, so onTouch receives
        // every touch on it.
        getHolder().addCallback(this);
        setOnTouchListener(this);
            this.editable = true;
            frame = 0;
            ready = true;
        matrixValues = new float[9];
        drawMatrix = new Matrix();
        userMatrix = new Matrix();
        Paint p = new Paint();
        this.touchMode = 0;
        this.scale = 1;
        this.fitScale = 1;
        this.borderPaint = new Paint();
        borderPaint.setColor(ColorResolver.getColor(ctx, R.color.editBorderColor));
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(ctx.getResources().getDimension(R.dimen.editBorderThickness));

        // Dash and gap both use borderDash, which gives an evenly dashed selection border.
        float[] inter = {ctx.getResources().getDimension(R.dimen.borderDash), ctx.getResources().getDimension(R.dimen.borderDash)};
        borderPaint.setPathEffect(new DashPathEffect(inter, 0));
        borderPaint.setShadowLayer(2, 0, 0, ColorResolver.getColor(ctx, R.color.shadowColor));
        p.setColor(Color.RED);
        p.setAntiAlias(true);
        // Both detectors are fed from onTouch, and their listeners are given this view to act on.
        scaleDetector = new ScaleGestureDetector(ctx, new ScaleListener(this));
        gestureDetector = new GestureHelper(ctx, new GestureListener(this, 0));
    }

    /**
     * Example: with an identity userMatrix, fitScale 2, pivot (0,0) and translation (10,5), canvas
     * point (3,4) maps to screen (16,13). The translation is applied after the scale, so it is in
     * screen pixels and is not itself scaled.
     */
    public final void updateMatrix() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        drawMatrix.reset();
        drawMatrix.preConcat(userMatrix);

        drawMatrix.postScale(this.fitScale, this.fitScale, this.pivotX, this.pivotY);
        drawMatrix.postTranslate(this.translateX, this.translateY);
    }

    /**
     * Clears dirty on every element of the layout, not only the selected one, then drops the
     * selection and tells the listener to show the editor; renderer must be set.
     */
    public final void clearSelection() {
        for (TemplateElement el : renderer.layout.elements) {
            el.dirty = false;
        }
        deselectElement();
        if (selectionListener != null) {
            ((ExportCallbacks) selectionListener).showEditor();
        }
    }

    /**
     * Resets the gesture flags and dirty before dropping the reference, so reselecting the same
     * element later starts with no resize, rotate or move pending; with no selection it does
     * nothing.
     */
    public final void deselectElement() {
        if (selectedElement != null) {
            selectedElement.paused = false;
            selectedElement.flipped = false;
            selectedElement.mirrored = false;
            selectedElement.dirty = false;
            selectedElement = null;
        }
    }

    /**
     * Copies the layout's size into the frame size and requests layout, so onMeasure runs again
     * and pushes scaleFactor into the renderer.
     */
    public final void updateSurfaceSize() {
        frameWidth = renderer.layout.width;
        frameHeight = renderer.layout.height;
        this.requestLayout();
        this.requestLayout();
    }

    /**
     * Returns zoom and pan to identity and rebuilds drawMatrix; the listener then receives (int)(1
     * * 100) = 100 as the zoom percentage.
     */
    public final void resetTransform() {
        fitScale = 1;
        scale = 1;
        translateX = 0;
        translateY = 0;
        userMatrix.reset();
        updateMatrix();

        if (selectionListener != null) {
            ((ExportCallbacks) selectionListener).updateProgress((int) (scale * 100));
        }
    }

    public TemplateElement getSelectedElement() {
        return selectedElement;
    }

    /**
     * e must be non-null, since dirty is set on it at once. The rest runs only when a listener is
     * set, and it assumes the listener is an ExportCallbacks whose activity holds all these views.
     */
    public final void selectElement(TemplateElement e) {
        selectedElement = e;
        selectedElement.dirty = true;

        if (selectionListener != null) {
            EditActivity_new activity = ((ExportCallbacks) selectionListener).activity;
            activity.elementToolbar.setVisibility(View.VISIBLE);
            activity.toolbarScroll.setVisibility(View.GONE);
            activity.panelMode = 1;
            EditorLayout layout = activity.editorLayout;
            if (!layout.isOpen()) {
                layout.open();
            }
            layout.pushScreen(new ItemListPage(e));
            // The page shows in the scroll view, which the elements tabs hide.
            activity.scrollView.setVisibility(View.VISIBLE);
            activity.bottomBar.setVisibility(View.GONE);
            activity.editorLayout.setVisibility(View.VISIBLE);
            activity.updateToolButtons();

            // show the element's timing on the timeline in milliseconds
            TimelineSeekBar seekBar = activity.timelineSeekBar;
            // Frames to milliseconds: startsAt 45 at 30 fps gives 45 * 1000 / 30 = 1500 ms. The
            // duration cast truncates the frame count before multiplying, so 90 frames at 30 fps
            // gives 3000 ms.
            int startsAt = (int) (e.startsAt * 1000.0F / activity.viewModel.document.fps);
            float durationFrames = (int) e.element.drawable.composition.getDurationFrames() * 1000.0F;
            float fps = activity.viewModel.document.fps;
            int duration = (int) (durationFrames / fps);
            int clipStart = (int) (e.startOffset * 1000.0F / fps);
            int clipEnd = (int) (e.endClipOffset * 1000.0F / fps);
            seekBar.elementStartTime = startsAt;
            seekBar.clipDuration = duration;
            seekBar.startTrimMs = clipStart;
            seekBar.endTrimMs = clipEnd;
            // The start is offset by trackStartX plus 2 px. The end is measured from the start,
            // so valueToPx(duration) acts as a width, less one handle.
            int rangeStart = seekBar.elementStartX = seekBar.valueToPx(startsAt) + seekBar.trackStartX + 2;
            seekBar.elementEndX = seekBar.valueToPx(duration) + rangeStart - seekBar.handleSize;
            seekBar.elementMoveMode = true;
            seekBar.updateClipRects();
            seekBar.invalidate();
            // Selecting an element clears ready on the surface the activity holds.
            activity.animationSurface.ready = false;
        }
    }


    /**
     * Undoes only translation and scale, read from the MTRANS and MSCALE entries of drawMatrix, so
     * any rotation or skew in userMatrix is ignored. Example: scale 2 and translation (10,5) turn
     * screen (16,13) into canvas (3,4). Results are truncated to int.
     */
    public final Point screenToCanvasPoint(float x, float y) {
        Point p = new Point();
        drawMatrix.getValues(matrixValues);
        float tx = matrixValues[Matrix.MTRANS_X];
        float ty = matrixValues[Matrix.MTRANS_Y];
        float scale = matrixValues[Matrix.MSCALE_X];
        p.y = (int) ((y + (ty * -1)) / matrixValues[Matrix.MSCALE_Y]);
        p.x = (int) ((x + (tx * -1)) / scale);
        return p;

    }

    /**
     * Reads the same entries from the inverse matrix, whose scale is 1/s and translation -t/s, so
     * (x + t/s) / (1/s) = s*x + t, the screen position of canvas point (x,y). Example: s 2 and t
     * (10,5) take canvas (3,4) to (16,13).
     */
    public final Point canvasToScreenPoint(float x, float y) {
        Point p = new Point();
        Matrix matrix = new Matrix();
        drawMatrix.invert(matrix);
        matrix.getValues(matrixValues);
        float tx = matrixValues[Matrix.MTRANS_X];
        float ty = matrixValues[Matrix.MTRANS_Y];
        float scale = matrixValues[Matrix.MSCALE_X];
        p.y = (int) ((y + (ty * -1)) / matrixValues[Matrix.MSCALE_Y]);
        p.x = (int) ((x + (tx * -1)) / scale);
        return p;

    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The renderer may not be set yet on an early measure pass, hence the null check; once
        // set, it receives scaleFactor and recomputes its scale.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (renderer != null) {
            renderer.scale = scaleFactor;
            renderer.updateScale();
        }
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (!this.editable) {
            return true;
        }
        gestureDetector.onEvent(event);
        scaleDetector.onTouchEvent(event);
        // While a pinch is in progress, the scale detector owns the event and no element or pan
        // handling runs.
        if (scaleDetector.isInProgress()) {
            return true;
        }
        int action = event.getActionMasked();
        // The canvas position is computed once, from the matrix as it stands at this event, and
        // every hit test below uses it, while x and y stay in screen pixels for panning.
        Point canvasPos = screenToCanvasPoint(event.getX(), event.getY());
        int x = (int) event.getX(), y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // touch mode 0 is idle, 2 is panning the zoomed view
                if (touchMode != 0) {
                    return true;
                }
                // With an element selected, the touch is tested in turn against the corner
                // handles, the rotate handle and then the element body; a miss deselects and falls
                // through to the pan check.
                if (selectedElement != null) {
                    int cx = canvasPos.x;
                    int cy = canvasPos.y;

                    // handles are numbered 1 to 4, 0 means no handle was hit
                    int handle = 0;
                    // Handles are tested in the order 2, 3, 4, 1, so where handle rects overlap,
                    // the earlier one wins.
                    if (selectedElement.getHandleRect(2).contains(cx, cy)) {
                        handle = 2;
                    } else {
                        if (selectedElement.getHandleRect(3).contains(cx, cy)) {
                            handle = 3;
                        } else {
                            if (selectedElement.getHandleRect(4).contains(cx, cy)) {
                                handle = 4;
                            } else {
                                if (selectedElement.getHandleRect(1).contains(cx, cy)) {
                                    handle = 1;
                                }
                            }
                        }
                    }
                    selectedElement.layer = handle;
                    if (handle != 0) {
                        selectedElement.paused = true;
                        Point p = selectedElement.getAnchorPoint(handle);
                        // speed stores the touch-to-anchor distance divided by the current scale,
                        // and each move then sets scale to newDistance / speed. Example: distance
                        // 100 at scale 2 gives speed 50, and dragging out to distance 150 sets
                        // scale 3.
                        selectedElement.speed = (float) sqrt((pow(cx - p.x, 2))
                                + pow(cy - p.y, 2)) / selectedElement.scale;

                        // skewX/Y record the edges to keep fixed while resizing: handle 1 keeps
                        // the right and bottom edges, handle 2 the left and bottom, handle 3 the
                        // right and top, while handle 4 records nothing and returns.
                        if (handle == 1) {
                            selectedElement.skewX = selectedElement.positionX + selectedElement.bounds.width() / selectedElement.viewScale;
                            selectedElement.skewY = selectedElement.positionY + selectedElement.bounds.height() / selectedElement.viewScale;
                        } else if (handle == 4) {
                            return true;
                        } else if (handle == 2) {
                            selectedElement.skewX = selectedElement.positionX;
                            selectedElement.skewY = selectedElement.positionY + selectedElement.bounds.height() / selectedElement.viewScale;
                        } else if (handle == 3) {
                            selectedElement.skewX = selectedElement.positionX + selectedElement.bounds.width() / selectedElement.viewScale;
                            selectedElement.skewY = selectedElement.positionY;
                        }
                        return true;
                    } else {

                        cx = canvasPos.x;
                        cy = canvasPos.y;

                        // The rotate handle is a square of half-size e_2.e around (rx, ry), which
                        // d_2.H and d_2.I compute from the rotation, a point e_2.e above the top
                        // center of the fresh bounds, and the element's center.
                        Rect rotate = selectedElement.updateBounds();
                        int rx = (int) com.bumptech.glide.d_2.H(selectedElement.rotation, rotate.centerX(),
                                rotate.top - com.bumptech.glide.e_2.e, selectedElement.getCenter().x, selectedElement.getCenter().y);
                        int ry = (int) com.bumptech.glide.d_2.I(selectedElement.rotation, rotate.centerX(),
                                rotate.top - com.bumptech.glide.e_2.e, selectedElement.getCenter().x, selectedElement.getCenter().y);
                        int handleSize = com.bumptech.glide.e_2.e;
                        Rect mirrorHandle = new Rect(rx - handleSize, ry - handleSize, rx + handleSize, ry + handleSize);

                        if (mirrorHandle.contains(cx, cy)) {
                            selectedElement.mirrored = true;
                            // The rotation and the touch point at grab time are kept, so each move
                            // can add the angle swept since then.
                            selectedElement.rotationOffset = selectedElement.rotation;
                            selectedElement.anchorX = cx;
                            selectedElement.anchorY = cy;
                            return true;
                        }

                        cx = canvasPos.x;
                        cy = canvasPos.y;
                        if (selectedElement.containsPoint(cx, cy)) {
                            // pivotX/Y keep the finger's offset inside the element, so dragging
                            // moves it without jumping its corner to the finger.
                            selectedElement.pivotX = cx - (int) selectedElement.getX();
                            selectedElement.pivotY = cy - (int) selectedElement.getY();
                            selectedElement.flipped = true;
                            selectedElement.paused = false;
                            selectedElement.mirrored = false;
                            Log.v("move", "start move");
                            return true;
                        } else if (selectedElement.containsPoint(canvasPos.x, canvasPos.y)) {
                            return true;
                        } else {
                            deselectElement();
                            if (selectionListener != null) {
                                ((ExportCallbacks) selectionListener).showEditor();
                            }
                        }
                    }
                }
                // Panning starts only when the zoom is not exactly 100% after truncation; for
                // example, scale 1.004 gives 100 and does not pan.
                if (touchMode == 0 && (int) (scale * 100) != 100) {
                    touchMode = 2;
                    dragStartX = x - translateX;
                    dragStartY = y - translateY;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Any touchMode other than 0 or 2 consumes the move without change.
                if (touchMode != 0 && touchMode != 2) {
                    return true;
                }
                x = (int) event.getX();
                y = (int) event.getY();
                // While an element is selected, every move is consumed here and the view never
                // pans, even when touchMode is 2.
                if (selectedElement != null) {
                    if (selectedElement.paused) {
                        int cx = canvasPos.x;
                        int cy = canvasPos.y;
                        Point p = selectedElement.getAnchorPoint(selectedElement.layer);
                        int anchorX = p.x;
                        int anchorY = p.y;

                        float newSpeed = (float) sqrt((pow(cx - anchorX, 2))
                                + pow(cy - anchorY, 2));

                        // updateBounds runs after setScale, so bounds holds the new size before
                        // the position is recomputed from the fixed edges; for layer 1, position =
                        // skew - new size / viewScale keeps the right and bottom edges in place.
                        selectedElement.setScale(newSpeed / selectedElement.speed);
                        selectedElement.updateBounds();
                        if (selectedElement.layer == 1) {
                            selectedElement.positionX = selectedElement.skewX - (float) selectedElement.bounds.width() / selectedElement.viewScale;
                            selectedElement.positionY = selectedElement.skewY - (float) selectedElement.bounds.height() / selectedElement.viewScale;
                        } else if (selectedElement.layer == 4) {
                            return true;
                        } else if (selectedElement.layer == 2) {
                            selectedElement.positionX = selectedElement.skewX;
                            selectedElement.positionY = selectedElement.skewY - (float) selectedElement.bounds.height() / selectedElement.viewScale;
                        } else if (selectedElement.layer == 3) {
                            selectedElement.positionX = selectedElement.skewX - (float) selectedElement.bounds.width() / selectedElement.viewScale;
                            selectedElement.positionY = selectedElement.skewY;
                        }
                    } else {
                        if (selectedElement.mirrored) {
                            int cx = canvasPos.x;
                            int cy = canvasPos.y;
                            Rect rotate = selectedElement.updateBounds();

                            float centerX = rotate.centerX();
                            float centerY = rotate.centerY();
                            float ax = selectedElement.anchorX;
                            float ay = selectedElement.anchorY;

                            float touchDx = cx - centerX;
                            float touchDy = cy - centerY;
                            float anchorDx = ax - centerX;
                            float anchorDy = ay - centerY;

                            // signed angle between the start vector and the current vector around the center
                            double rawAngle = atan2(touchDx * anchorDy - anchorDx * touchDy, anchorDy * touchDy + touchDx * anchorDx);
                            // atan2(cross, dot) is the signed angle from the start vector to the
                            // current one, negated here and turned into degrees. Example: start
                            // straight above the center (0,-50) and touch to its right (50,0) give
                            // cross -2500 and dot 0, atan2 gives -π/2, so rotation grows by 90.
                            double angleInDegrees = -(rawAngle * 180 / Math.PI);
                            selectedElement.rotation = selectedElement.rotationOffset + (float) angleInDegrees;
                            // Rotation snaps to 0, 90 or -90 when it is within
                            // Constants.MIN_FRAMES of that value; anything above 180 - MIN_FRAMES
                            // becomes 180 and anything below -180 + MIN_FRAMES becomes -180. Later
                            // checks win where ranges meet.
                            if (selectedElement.rotation > -Constants.MIN_FRAMES && selectedElement.rotation < Constants.MIN_FRAMES) {
                                selectedElement.rotation = 0;
                            }

                            if (selectedElement.rotation > 90 - Constants.MIN_FRAMES && selectedElement.rotation < 90 + Constants.MIN_FRAMES) {
                                selectedElement.rotation = 90;
                            }

                            if (selectedElement.rotation > 180 - Constants.MIN_FRAMES) {
                                selectedElement.rotation = 180;
                            }
                            if (selectedElement.rotation < -180 + Constants.MIN_FRAMES) {
                                selectedElement.rotation = -180;
                            }
                            if (selectedElement.rotation > -90 - Constants.MIN_FRAMES && selectedElement.rotation < -90 + Constants.MIN_FRAMES) {
                                selectedElement.rotation = -90;
                            }
                        } else if (selectedElement.flipped) {
                            int px = canvasPos.x;
                            int py = canvasPos.y;
                            if (selectedElement.flipped) {
                                // The element moves first and bounds are recomputed after, so the
                                // snap tests below see it at the finger's position.
                                selectedElement.setPosition(px - selectedElement.pivotX, py - selectedElement.pivotY);
                            }
                            Rect bounds = selectedElement.updateBounds();
                            Log.v("bounds", "right: " + selectedElement.positionX);

                            float newX = selectedElement.getX();
                            float newY = selectedElement.getY();

                            // All flags are cleared at each step, so only guides matched in this
                            // step stay set.
                            snapLeft = false;
                            snapTop = false;
                            snapRight = false;
                            snapBottom = false;
                            snapCenterX = false;
                            snapCenterY = false;
                            // Each edge or center within Constants.FRAME_DELAY of a canvas guide
                            // overrides the position on that axis. Checks run left, top, right,
                            // bottom, centerX, centerY, and a later match replaces an earlier one.
                            // Example: a scaled width of 1000 and a 200-wide element centered near
                            // 500 give newX = 500 - 100 = 400.
                            if (bounds.left < Constants.FRAME_DELAY && bounds.left > -Constants.FRAME_DELAY) {
                                snapLeft = true;
                                newX = 0;
                            }

                            if (bounds.top < Constants.FRAME_DELAY && bounds.top > -Constants.FRAME_DELAY) {
                                snapTop = true;
                                newY = 0;
                            }

                            if (renderer.layout.getScaledWidth() - Constants.FRAME_DELAY < bounds.right &&
                                    renderer.layout.getScaledWidth() + Constants.FRAME_DELAY > bounds.right) {
                                newX = renderer.layout.getScaledWidth() - bounds.width();
                                snapRight = true;
                            }
                            if ((float) renderer.layout.getScaledHeight() - Constants.FRAME_DELAY < bounds.bottom &&
                                    renderer.layout.getScaledHeight() + Constants.FRAME_DELAY > bounds.bottom) {
                                newY = renderer.layout.getScaledHeight() - bounds.height();
                                snapBottom = true;
                            }

                            if (renderer.layout.getScaledWidth() / 2.0f - Constants.FRAME_DELAY < bounds.centerX() &&
                                    renderer.layout.getScaledWidth() / 2.0f + Constants.FRAME_DELAY > bounds.centerX()) {
                                newX = renderer.layout.getScaledWidth() / 2.0f - bounds.width() / 2;
                                snapCenterX = true;
                            }

                            boolean boolX = renderer.layout.getScaledHeight() / 2.0f - Constants.FRAME_DELAY < bounds.centerY();
                            boolean boolY = renderer.layout.getScaledHeight() / 2.0f + Constants.FRAME_DELAY > bounds.centerY();
                            if (boolX && boolY) {
                                newY = renderer.layout.getScaledHeight() / 2.0f - bounds.height() / 2;
                                snapCenterY = true;
                            }

                            // Position is set a second time, either with the snapped values or
                            // with the unchanged getX/getY when nothing snapped.
                            selectedElement.setPosition(newX, newY);

                        }
                    }
                    return true;
                } else if (touchMode == 2) {
                    // The previous translation is kept, so a step that would pull content past a
                    // view edge can be undone per axis.
                    float tx = translateX;
                    float ty = translateY;

                    translateX = x - dragStartX;
                    translateY = y - dragStartY;

                    // p1 is where canvas (0,0) sits on screen and p2 where canvas (view width,
                    // view height) sits. drawMatrix still holds the previous translation here,
                    // because updateMatrix runs only at the end, so both points describe the view
                    // before this step.
                    Point p1 = canvasToScreenPoint(0, 0);
                    Point p2 = canvasToScreenPoint(getMeasuredWidth(), getMeasuredHeight());

                    // Once the canvas origin lies right of the view's left edge, any drag that
                    // raises translateX is refused; the three checks below apply the same rule to
                    // the top, right and bottom edges.
                    if (p1.x > 0) {
                        if (translateX > tx) {
                            translateX = tx;
                        }
                    }
                    if (p1.y > 0) {
                        if (translateY > ty) {
                            translateY = ty;
                        }
                    }

                    if (p2.x < getMeasuredWidth()) {
                        if (translateX < tx) {
                            translateX = tx;
                        }
                    }
                    if (p2.y < getMeasuredHeight()) {
                        if (translateY < ty) {
                            translateY = ty;
                        }
                    }
                    updateMatrix();

                }
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // touchMode returns to idle, so the next down can start a fresh hit test or pan.
                touchMode = 0;

                // end any resize, rotate or move of the element
                if (selectedElement != null) {
                    selectedElement.mirrored = false;
                    selectedElement.paused = false;
                    selectedElement.flipped = false;
                }
                snapLeft = false;
                snapTop = false;
                snapRight = false;
                snapBottom = false;
                snapCenterX = false;
                snapCenterY = false;
                return true;
            // Consumed without clearing any mode or flag.
            case MotionEvent.ACTION_OUTSIDE:
                return true;
            default:
                // Other actions, such as a second finger going down or up, fall to the view's
                // default touch handling.
                return super.onTouchEvent(event);
        }
        // A down event that did not return earlier ends here, and is consumed so that the
        // gesture's later events are delivered.
        return true;
    }

    public void setRenderer(CanvasRenderer renderer) {
        this.renderer = renderer;
    }


    public void setCallback(DialogActionListener callback) {
        this.callback = callback;
    }

    /**
     * Selection code later casts this listener to ExportCallbacks, so it must be one for those
     * paths.
     */
    public void setOnSelectedListener(ExportListener listener) {
        selectionListener = listener;
    }

    /**
     * Milliseconds to frames, truncated: 1500 ms at 30 fps gives 45. It does nothing without a
     * selection.
     */
    public void setCurrentElementStartsAt(int startsAt) {
        if (selectedElement != null) {
            selectedElement.startsAt = (int) ((float) startsAt / 1000 * renderer.layout.fps);
        }
    }

    public void setCurrentElementClipStart(int startOffset) {
        if (selectedElement != null) {
            // Same truncating conversion, for the clip's start trim.
            selectedElement.startOffset = (int) ((float) startOffset / 1000 * renderer.layout.fps);
        }
    }

    public void setCurrentElementClipEnd(int endOffset) {
        if (selectedElement != null) {
            // Same truncating conversion, for the clip's end trim.
            selectedElement.endClipOffset = (int) ((float) endOffset / 1000 * renderer.layout.fps);
        }
    }

    public void setTimeMs(int time) {
        // Same conversion for the playhead; renderer must be set, since its fps is read even when
        // nothing is selected.
        this.frame = (int) ((float) time / 1000 * renderer.layout.fps);
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    /** Asks for the surface to be drawn again (the draw thread repaints every frame). */
    public void redraw() {
        postInvalidate();
    }
}
