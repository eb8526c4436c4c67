// Stand-in for Lottie's LottieAnimationView: a plain view holding its composition and frame; loads the JSON, calls its listeners, draws the delegate's texts.
package com.airbnb.lottie;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import animation.AnimatedDrawable;
import app.animation.AnimationListenerBase;
import app.keys.KeyList;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LottieAnimationView extends ImageView {
    public final AnimatedDrawable r = new AnimatedDrawable();
    public boolean v;
    public boolean w;
    public boolean x;
    public boolean playing;
    public boolean looping;
    public Object renderMode;
    public o2.B_2 textDelegate;
    public AnimationListenerBase fontAssetDelegate;
    public final List<Object> compositionListeners = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LottieAnimationView(Context context) {
        super(context);
        setImageDrawable(r);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageDrawable(r);
    }

    public app.anim.Composition getComposition() {
        return (app.anim.Composition) r.composition;
    }

    /** Loads the animation JSON from an asset. */
    public void setAnimation(String assetName) {
        // Reads and parses the asset on the calling thread, whereas Lottie loads it in a
        // background task.
        try (InputStream in = getContext().getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            j(out.toString("UTF-8"));
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Unable to load the animation asset " + assetName, e);
        }
    }

    /** setAnimationFromJson: parses the composition and tells the listeners. */
    public void j(String json) {
        try {
            r.composition = new app.anim.Composition(json);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException("Unable to parse the animation JSON", e);
        }
        r.frame = (int) r.composition.startFrame;
        for (Object listener : new ArrayList<>(compositionListeners)) {
            notifyLoaded(listener);
        }
        invalidate();
    }

    private void notifyLoaded(Object listener) {
        if (listener instanceof app.animation.CompositionListener) {
            ((app.animation.CompositionListener) listener).onCompositionLoaded(r.composition);
        } else {
            ((animation.CompositionListener) listener).onLoaded((animation.Composition) r.composition);
        }
    }

    /** addLottieOnCompositionLoadedListener: runs at once if a composition is already loaded. */
    public void c(app.animation.CompositionListener listener) {
        addListener(listener);
    }

    public void c(animation.CompositionListener listener) {
        addListener(listener);
    }

    private void addListener(Object listener) {
        compositionListeners.add(listener);
        if (r.composition != null) {
            notifyLoaded(listener);
        }
    }

    /** addValueCallback. */
    public void d(KeyList keyPath, Object property, Object callback) {
        r.a(keyPath, property, callback);
        invalidate();
    }

    /** playAnimation. */
    public void i() {
        // Only sets a flag, so no frames advance, unlike Lottie, which starts its animator here.
        playing = true;
    }

    /** loop. */
    public void f(boolean loop) {
        // Only stored, where Lottie sets its animator to repeat without end.
        looping = loop;
    }

    /** resumes drawing after a change (no work in this stand-in). */
    public void h() {
    }

    /** cancelAnimation. */
    public void g() {
        playing = false;
    }

    public void setRenderMode(app.animation.RenderMode mode) {
        // Kept only; drawing ignores it.
        renderMode = mode;
    }

    public void setRenderMode(animation.RenderMode mode) {
        renderMode = mode;
    }

    public void setTextDelegate(o2.B_2 delegate) {
        textDelegate = delegate;
        invalidate();
    }

    public void setFontAssetDelegate(AnimationListenerBase delegate) {
        fontAssetDelegate = delegate;
    }

    public void setFrame(int frame) {
        r.frame = frame;
        invalidate();
    }

    public float getMaxFrame() {
        return r.composition == null ? 0 : r.composition.endFrame;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws each delegate text centred in white, one line below another, instead of replacing
        // text in the animation's text layers as Lottie does.
        if (textDelegate == null || textDelegate.texts.isEmpty()) {
            return;
        }
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(getHeight() / 12f + 1);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float y = getHeight() / 2f;
        for (String text : textDelegate.texts.values()) {
            canvas.drawText(text, getWidth() / 2f, y, textPaint);
            y += textPaint.getTextSize() * 1.3f;
        }
    }
}
