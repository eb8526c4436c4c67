/*
 * A TextView whose constructor, used when it is inflated with attributes, sets its typeface to the
 * neo_latina.ttf font asset.
 */
package brivador.textonvideo.animated.animatedtext.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class CustomTextViewMainTitle extends TextView {
    public CustomTextViewMainTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(context);
    }

    /**
     * Runs once per constructed view and creates the typeface from the asset each time.
     */
    private void setType(Context context) {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "neo_latina.ttf"));
    }
}
