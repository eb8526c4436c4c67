// Stand-in for material MaterialButton: a platform Button.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plain Button here; Material styling attributes are ignored.
 */
public class MaterialButton extends android.widget.Button {
    public MaterialButton(Context context) {
        super(context);
    }

    public MaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
