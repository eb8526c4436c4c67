/*
 * Looks up two text views and three icons once per row view, so callers avoid repeated
 * findViewById calls. Any id missing from the layout leaves that field null.
 */
package app.ui.legacy;

import brivador.textonvideo.animated.animatedtext.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class TwoLineViewHolder {
    public final TextView firstText;
    public final ImageView firstIcon;
    public final TextView secondText;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;

    public TwoLineViewHolder(View view) {
        firstText = (TextView) view.findViewById(android.R.id.text1);
        secondText = (TextView) view.findViewById(android.R.id.text2);
        firstIcon = (ImageView) view.findViewById(android.R.id.icon1);
        secondIcon = (ImageView) view.findViewById(android.R.id.icon2);
        thirdIcon = (ImageView) view.findViewById(R.id.third_icon);
    }
}
