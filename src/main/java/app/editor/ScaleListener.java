/*
 * Handles pinch gestures by mode. In mode 0, on an AnimationSurface, a pinch zooms the whole
 * canvas when nothing is selected (touchMode 1), or scales the selected element around its centre
 * (touchMode 3). Mode 1 passes each step to a GestureCropImageView. onScaleBegin chooses the touch
 * mode and stores the starting values. onScale applies each step and reports the zoom percentage.
 * onScaleEnd clears the touch mode and resets the transform when the zoom ends at 100 %.
 */
package app.editor;

import legend.listeners.ExportCallbacks;

import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.View;

import brivador.textonvideo.animated.animatedtext.legend.AnimationSurface;

import com.yalantis.ucrop.view.GestureCropImageView;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    /**
     * 0 is for an AnimationSurface and any other value for a GestureCropImageView; the casts
     * depend on this.
     */
    public int mode;
    public final View view;

    public ScaleListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    public ScaleListener(AnimationSurface surface) {
        this(surface, 0);
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        switch (mode) {
            case 0:
                Log.v("scale", "onScaleBegin");
                AnimationSurface surface = (AnimationSurface) view;
                if (surface.selectedElement == null) {
                    surface.touchMode = 1;
                    // The zoom gathered in fitScale during the previous gesture is folded into
                    // userMatrix around the old pivot before fitScale and the pivot are reset.
                    surface.userMatrix.postScale(surface.fitScale, surface.fitScale, surface.pivotX, surface.pivotY);

                    surface.fitScale = 1.0f;

                    surface.pivotX = 0f;
                    surface.pivotY = 0f;

                    float focusX = detector.getFocusX();
                    surface.focusX = focusX;
                    float focusY = detector.getFocusY();
                    // The new pivot is the focus point minus the current translation.
                    surface.pivotX = (focusX - surface.translateX);
                    surface.pivotY = (focusY - surface.translateY);
                } else {

                    //prepare text transforms
                    surface.touchMode = 3;
                    // The starting scale is kept in speed, and the element centre in skewX and
                    // skewY. With positionX 100, a bounds width of 200 and viewScale 1, skewX is
                    // 100 + 200 / 2 = 200.
                    surface.selectedElement.speed = surface.selectedElement.scale;
                    if (surface.selectedElement.bounds == null) {
                        // Bounds are computed on demand, because the centre depends on them.
                        surface.selectedElement.updateBounds();
                    }
                    surface.selectedElement.skewX = surface.selectedElement.positionX + surface.selectedElement.bounds.width() / (surface.selectedElement.viewScale * 2f);
                    surface.selectedElement.skewY = surface.selectedElement.positionY + surface.selectedElement.bounds.height() / (surface.selectedElement.viewScale * 2f);
                    surface.selectedElement.flipped = false;
                    surface.selectedElement.mirrored = false;

                    surface.selectedElement.paused = false;
                }
                return super.onScaleBegin(detector);
            default:
                return super.onScaleBegin(detector);
        }
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        switch (mode) {
            case 0:
                float factor = detector.getScaleFactor();
                Log.v("scale", "ScaleListener");
                AnimationSurface surface = (AnimationSurface) view;
                if (surface.selectedElement != null && surface.touchMode == 3) {
                    if (surface.selectedElement.bounds == null) {
                        surface.selectedElement.updateBounds();
                    }
                    surface.selectedElement.setScale(surface.selectedElement.scale * factor);
                    // The position comes from the stored centre minus half the bounds read after
                    // setScale. With centre 200, a width of 300 and viewScale 1, positionX becomes
                    // 50.
                    surface.selectedElement.positionX = surface.selectedElement.skewX - surface.selectedElement.bounds.width() / (surface.selectedElement.viewScale * 2f);
                    surface.selectedElement.positionY = surface.selectedElement.skewY - surface.selectedElement.bounds.height() / (surface.selectedElement.viewScale * 2f);
                } else {
                    if (surface.touchMode == 1) {
                        // A step that would take the scale above 5, or below 1 while shrinking, is
                        // dropped; for example, 4.8 × 1.1 = 5.28 leaves the scale unchanged.
                        float scale = surface.scale * factor;
                        //фиксим перезум
                        if ((scale > 5 && factor > 0) || (scale < 1 && factor < 1))
                            return true;
                        // fitScale accumulates this gesture's factors; the next onScaleBegin folds
                        // them into userMatrix.
                        surface.fitScale *= factor;
                        surface.scale = scale;


                        float focusX = detector.getFocusX();
                        float focusY = detector.getFocusY();

                        surface.updateMatrix();

                        ExportListener listener = surface.selectionListener;
                        if (listener != null) {
                            ((ExportCallbacks) listener).updateProgress((int) (100 * surface.scale));
                        }
                    }
                }
                return true;
            default:
                GestureCropImageView cropView = (GestureCropImageView) view;
                // Crop mode passes the raw factor to h, along with the view's R and S fields.
                cropView.h(detector.getScaleFactor(), cropView.R, cropView.S);
                return true;
        }

    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        if (mode == 0) {
            AnimationSurface surface = (AnimationSurface) view;
            surface.touchMode = 0;
            // Truncation means any scale from 1.0 up to, but not including, 1.01 counts as 100 %;
            // for example, 1.005 gives 100 and resets the transform.
            if ((int) (100 * surface.scale) == 100) {
                surface.resetTransform();
            }
        }
        super.onScaleEnd(detector);
    }


    public ScaleListener(GestureCropImageView imageView) {
        this(imageView, 1);
    }
}
