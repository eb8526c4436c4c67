/*
 * One pre-draw listener class serves several targets, choosing its action by kind. Kind 0 calls
 * the coordinator layout's p(0) on every pre-draw and stays registered. Kinds 1 to 4 unregister
 * themselves first and then run one-time entrance work: slide-in and fade animations, setting
 * adapters, or starting a shimmer. Every other kind resolves a view's size for pending image
 * requests through a weakly held resolver. Every branch returns true, so drawing is never
 * cancelled.
 */
package app.ui.compat;

import android.content.res.Resources;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import brivador.textonvideo.animated.animatedtext.ui.activities.TextMainActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.TextVideoMessengerShareActivity;
import brivador.textonvideo.animated.animatedtext.ui.layouts.ShareControlsLayout;
import brivador.textonvideo.animated.animatedtext.views.ShimmerLayout;

import app.ui.callbacks.BaseDirectorActivity;
import request.ImageRequest;
import target.SizeReadyCallback;
import target.ViewSizeResolver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener{
    public final int kind;
    public final Object target;
    /**
     * The resolver is held through a WeakReference, so this listener does not keep it alive; this
     * constructor always selects the size-resolution branch.
     */
    public PreDrawListener(ViewSizeResolver sizeDeterminer) {
        this.kind = 5;
        this.target = new WeakReference<>(sizeDeterminer);
    }
    @Override
    public final boolean onPreDraw() {
        int kind = this.kind;
        boolean handled;
        Object listenerTarget = this.target;
        // The target's class must match the cast of the chosen kind, otherwise the first pre-draw
        // throws ClassCastException.
        switch (kind){
            case 0:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) listenerTarget;
                coordinatorLayout.p(0);
                handled = true;
                break;
            case 1:
                TextMainActivity textMainActivity = (TextMainActivity) listenerTarget;
                // Removed before animating so the entrance runs only once, even though later
                // pre-draws still occur.
                textMainActivity.root.getViewTreeObserver().removeOnPreDrawListener(this);
                View header = textMainActivity.stepBackButton;
                // The header starts shifted up by a dimension offset and slides down after 300 ms.
                // The toolbelt starts twice another offset lower and overshoots into place after
                // 700 ms.
                header.setTranslationY((-textMainActivity.getResources().getDimensionPixelOffset(2131165951)));
                header.animate().translationY(0.0f).setInterpolator(BaseDirectorActivity.DECELERATE).setDuration(400L).setStartDelay(300L);
                textMainActivity.mediaToolbelt.setTranslationY((float) (textMainActivity.getResources().getDimensionPixelOffset(2131165948) * 2));
                textMainActivity.mediaToolbelt.animate().translationY(0.0f).setInterpolator(BaseDirectorActivity.OVERSHOOT).setStartDelay(700L).setDuration(400L).start();
                // Thirty density-independent pixels are converted with the system density, so at
                // density 2.0 the view starts 60 px lower.
                textMainActivity.statusText.setTranslationY((int) (30 * Resources.getSystem().getDisplayMetrics().density));
                textMainActivity.statusText.animate().translationY(0.0f).setDuration(400L).setStartDelay(300L);
                textMainActivity.feedbackButton.setTranslationY((int) (30 * Resources.getSystem().getDisplayMetrics().density));
                textMainActivity.feedbackButton.animate().translationY(0.0f).setDuration(400L).setStartDelay(300L);
                handled = true;
                View panel = textMainActivity.legendSquare;
                // The legend views start one full display height below their place and slide up
                // after 700 ms; the display size is read separately for each view.
                Display defaultDisplay = ((WindowManager) textMainActivity.getSystemService("window")).getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getSize(point);
                panel.setTranslationY(point.y);
                textMainActivity.legendSquare.animate().translationY(0.0f).setInterpolator(BaseDirectorActivity.DECELERATE).setDuration(500L).setStartDelay(700L);
                View secondPanel = textMainActivity.legendText;
                Display secondDisplay = ((WindowManager) textMainActivity.getSystemService("window")).getDefaultDisplay();
                Point secondPoint = new Point();
                secondDisplay.getSize(secondPoint);
                secondPanel.setTranslationY(secondPoint.y);
                textMainActivity.legendText.animate().translationY(0.0f).setInterpolator(BaseDirectorActivity.DECELERATE).setDuration(500L).setStartDelay(700L);
                break;
            case 2:
                TextVideoMessengerShareActivity textVideoMessengerShareActivity = (TextVideoMessengerShareActivity) listenerTarget;
                textVideoMessengerShareActivity.previewContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                textVideoMessengerShareActivity.mShareControls.setAlpha(0.0f);
                textVideoMessengerShareActivity.mShareControls.animate().alpha(1.0f).setStartDelay(500L).setDuration(400L).setInterpolator(BaseDirectorActivity.DECELERATE);
                // Adapters are set only after the preview container's first pre-draw, so the lists
                // fill in after layout.
                textVideoMessengerShareActivity.effectsRecyclerView.setAdapter(textVideoMessengerShareActivity.mEffectAdapter);
                textVideoMessengerShareActivity.colorsRecyclerView.setAdapter(textVideoMessengerShareActivity.mLegendColorAdapter);
                handled = true;
                break;
            case 3:
                ShareControlsLayout shareControlsLayout = (ShareControlsLayout) listenerTarget;
                shareControlsLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                // The listener is removed whether or not the controls animate; only showOnLayout
                // decides the animation.
                if (shareControlsLayout.showOnLayout) {
                    shareControlsLayout.animateVisibility(500, true, true);
                }
                handled = true;
                break;
            case 4:
                ShimmerLayout shimmerLayout = (ShimmerLayout) listenerTarget;
                shimmerLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                shimmerLayout.startShimmer();
                handled = true;
                break;
            default:
                // Size resolution for a view target, held weakly
                if (Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }
                // If the resolver has been collected, nothing is done and this listener stays
                // registered.
                ViewSizeResolver sizeDeterminer = (ViewSizeResolver) ((WeakReference) listenerTarget).get();
                if (sizeDeterminer != null) {
                    ArrayList callbacks = sizeDeterminer.callbacks;
                    if (!callbacks.isEmpty()) {
                        View view = sizeDeterminer.view;
                        int paddingLeft = view.getPaddingLeft();
                        // Despite its name, paddingRight holds the total horizontal padding; left
                        // 8 and right 12 pass 20 to getDimension.
                        int paddingRight = view.getPaddingRight() + paddingLeft;
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        int width = sizeDeterminer.getDimension(view.getWidth(), layoutParams != null ? layoutParams.width : 0, paddingRight);
                        int paddingTop = view.getPaddingTop();
                        int paddingBottom = view.getPaddingBottom() + paddingTop;
                        ViewGroup.LayoutParams heightParams = view.getLayoutParams();
                        int height = sizeDeterminer.getDimension(view.getHeight(), heightParams != null ? heightParams.height : 0, paddingBottom);
                        // A non-positive size other than Integer.MIN_VALUE means the view is not
                        // ready. The callbacks are kept and the listener stays registered for a
                        // later pass.
                        if (width <= 0 && width != Integer.MIN_VALUE) {
                            handled = true;
                        } else {
                            if (height <= 0 && height != Integer.MIN_VALUE) {
                                handled = true;
                            } else {
                                // Callbacks are run over a copy, so a callback that changes the
                                // list during onSizeReady cannot break the iteration.
                                Iterator it = new ArrayList(callbacks).iterator();
                                while (true) {
                                    boolean hasNext = it.hasNext();
                                    handled = true;
                                    if (!hasNext) {
                                        break;
                                    }
                                    // Every registered callback is cast to ImageRequest; any other
                                    // SizeReadyCallback type would throw here.
                                    ImageRequest request = (ImageRequest) ((SizeReadyCallback) it.next());
                                    request.onSizeReady(width, height);
                                }
                                ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                                if (viewTreeObserver.isAlive()) {
                                    // Removing from a dead observer throws IllegalStateException,
                                    // hence the isAlive check.
                                    viewTreeObserver.removeOnPreDrawListener(sizeDeterminer.callback);
                                }
                                // After delivery the resolver holds no listener and no callbacks,
                                // so a later size request registers anew.
                                sizeDeterminer.callback = null;
                                callbacks.clear();
                            }
                        }
                        return true;
                    }
                }
                return true;
        }
        return handled;
    }

    /**
     * The target is stored strongly here, unlike the resolver constructor. The kind alone picks
     * the branch, and kinds of 5 or more expect a WeakReference target.
     */
    public PreDrawListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
