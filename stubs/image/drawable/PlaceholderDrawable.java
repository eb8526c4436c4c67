// Stand-in for the image-loader library's placeholder drawable (renamed): a light grey fill.
package image.drawable;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class PlaceholderDrawable extends ColorDrawable {
    public PlaceholderDrawable(Resources resources) {
        super(Color.LTGRAY);
    }
}
