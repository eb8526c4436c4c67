/*
 * Reacts when an animation composition finishes loading, and the action code given at construction
 * decides which screen is updated. Codes 0 to 3 expect an EditCustomActivity: each stores the
 * composition and switches the animation view to software rendering, and codes 0 and 3 also
 * reapply the saved X and Y positions. Any other code expects a PreviewActivity and writes its
 * saved position strings into the animation as a POSITION value on the first key path that matches
 * "**". The activity must be of the type its code expects, or the cast throws ClassCastException.
 */
package app.ui.callbacks;

import android.graphics.PointF;
import android.widget.Toast;

import brivador.textonvideo.animated.animatedtext.ui.activities.EditCustomActivity;
import brivador.textonvideo.animated.animatedtext.ui.activities.PreviewActivity;

import app.animation.AnimationProperty;
import app.animation.Composition;
import app.animation.CompositionListener;
import app.animation.RenderMode;
import androidx.appcompat.app.AppCompatActivity;
import app.base.ExecutorHolder;
import app.keys.KeyList;

import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

public final class CompositionReadyListener implements CompositionListener {
    /**
     * Selects the branch in onCompositionLoaded: 0 to 3 for the edit screen, any other value for
     * the preview screen.
     */
    public final int action;
    public final AppCompatActivity activity;

    public CompositionReadyListener(AppCompatActivity baseActivity, int i) {
        this.action = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onCompositionLoaded(Composition composition) {
        int i = this.action;
        AppCompatActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                EditCustomActivity editCustomActivity = (EditCustomActivity) baseActivity;
                editCustomActivity.composition = composition;
                editCustomActivity.animationView.setRenderMode(RenderMode.SOFTWARE);
                // An empty string means no position was saved. Any other value must parse as a
                // float, or Float.parseFloat throws NumberFormatException.
                if (!editCustomActivity.xPosText.equals("")) {
                    editCustomActivity.setXPosition(Float.parseFloat(editCustomActivity.xPosText));
                }
                if (!editCustomActivity.yPosText.equals("")) {
                    editCustomActivity.setYPosition(Float.parseFloat(editCustomActivity.yPosText));
                    return;
                }
                return;
            // Codes 1 and 2 store the composition and set the render mode without restoring any
            // position.
            case 1:
                EditCustomActivity editCustomActivity2 = (EditCustomActivity) baseActivity;
                editCustomActivity2.composition = composition;
                editCustomActivity2.animationView.setRenderMode(RenderMode.SOFTWARE);
                return;
            case 2:
                EditCustomActivity editCustomActivity3 = (EditCustomActivity) baseActivity;
                editCustomActivity3.composition = composition;
                editCustomActivity3.animationView.setRenderMode(RenderMode.SOFTWARE);
                return;
            case 3:
                EditCustomActivity editCustomActivity4 = (EditCustomActivity) baseActivity;
                editCustomActivity4.composition = composition;
                editCustomActivity4.animationView.setRenderMode(RenderMode.SOFTWARE);
                if (!editCustomActivity4.xPosText.equals("")) {
                    editCustomActivity4.setXPosition(Float.parseFloat(editCustomActivity4.xPosText));
                }
                if (!editCustomActivity4.yPosText.equals("")) {
                    editCustomActivity4.setYPosition(Float.parseFloat(editCustomActivity4.yPosText));
                    return;
                }
                return;
            default:
                PreviewActivity previewActivity = (PreviewActivity) baseActivity;
                previewActivity.animationView.setRenderMode(RenderMode.SOFTWARE);
                // startSize holds the current X and endSize the current Y, so each axis update can
                // reuse the other axis. If the other axis was never set, the fallback is
                // animHeightValue or animWidthValue.
                if (!previewActivity.xPosition.equals("")) {
                    float parseFloat3 = Float.parseFloat(previewActivity.xPosition);
                    LottieAnimationView lottieAnimationView3 = previewActivity.animationView;
                    KeyList keyList3 = new KeyList("**");
                    // The "**" pattern is resolved against the animation's key paths, and only the
                    // first match receives the new position.
                    List keyPaths3 = lottieAnimationView3.r.g(keyList3);
                    previewActivity.startSize = Float.valueOf(parseFloat3);
                    Float f = previewActivity.endSize;
                    // Keep the other coordinate if it was already set
                    android.graphics.PointF pointF3 = new android.graphics.PointF(parseFloat3, f != null ? f.floatValue() : previewActivity.animHeightValue);
                    try {
                        // When no key path matched, get(0) throws, and a toast is shown in place
                        // of the position change.
                        lottieAnimationView3.d((KeyList) keyPaths3.get(0), AnimationProperty.POSITION, new ExecutorHolder(pointF3));
                    } catch (IndexOutOfBoundsException e) {
                        android.widget.Toast.makeText(previewActivity.getApplicationContext(), "Something went wrong while setting Y axis", 0).show();
                    }
                }
                if (!previewActivity.yPosition.equals("")) {
                    float parseFloat4 = Float.parseFloat(previewActivity.yPosition);
                    LottieAnimationView lottieAnimationView4 = previewActivity.animationView;
                    KeyList keyList4 = new KeyList("**");
                    List keyPaths4 = lottieAnimationView4.r.g(keyList4);
                    // Example: after X was set to 120, yPosition "80" stores 80 in endSize and
                    // applies PointF(120, 80).
                    previewActivity.endSize = Float.valueOf(parseFloat4);
                    Float f2 = previewActivity.startSize;
                    android.graphics.PointF pointF4 = new android.graphics.PointF(f2 != null ? f2.floatValue() : previewActivity.animWidthValue, parseFloat4);
                    try {
                        lottieAnimationView4.d((KeyList) keyPaths4.get(0), AnimationProperty.POSITION, new ExecutorHolder(pointF4));
                        return;
                    } catch (IndexOutOfBoundsException e) {
                        android.widget.Toast.makeText(previewActivity.getApplicationContext(), "Something went wrong while setting X axis", 0).show();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
