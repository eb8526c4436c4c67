/*
 * Text view that draws its text in a typeface from the app's bundled font file.
 */
package brivador.textonvideo.animated.animatedtext.legend;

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

    private void setType(Context context) {
        // A new typeface is created from the asset file for each view, during construction.
        this.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "myriad_pro_regular.ttf"));
    }


}
