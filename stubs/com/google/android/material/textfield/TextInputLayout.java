// Stand-in for material TextInputLayout: a vertical LinearLayout that knows its EditText child.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    private EditText mEditText;
    private CharSequence mError;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Any later EditText is ignored here, while Material's layout throws on a second one.
        if (mEditText == null) mEditText = findEdit(child);
    }

    private static EditText findEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    public EditText getEditText() {
        return mEditText;
    }

    public void setError(CharSequence error) {
        mError = error;
        // The error shows as the EditText's own popup, not below the field as in Material.
        if (mEditText != null) mEditText.setError(error);
    }

    public CharSequence getError() {
        return mError;
    }

    public void setHint(CharSequence hint) {
        if (mEditText != null) mEditText.setHint(hint);
    }
}
