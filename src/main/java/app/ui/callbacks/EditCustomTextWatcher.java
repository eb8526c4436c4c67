/*
 * Copies the text of one of the editor's four input fields into the matching animation text layer
 * after each edit, with the action code choosing the field: 0 to 2 for fields 1 to 3 and any other
 * value for field 4. Only afterTextChanged acts; the two other callbacks do nothing.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import brivador.textonvideo.animated.animatedtext.ui.activities.EditCustomActivity;

public final class EditCustomTextWatcher implements TextWatcher {
    public final int action;
    public final EditCustomActivity activity;

    public EditCustomTextWatcher(EditCustomActivity editCustomActivity, int i) {
        this.action = i;
        this.activity = editCustomActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.action;
        EditCustomActivity editCustomActivity = this.activity;
        switch (i) {
            case 0:
                // The whole current field text is sent with the layer key each time, not just the
                // changed range, so the layer always shows the full field.
                editCustomActivity.textDelegate.setText(editCustomActivity.textValue1, editCustomActivity.text1.getText().toString());
                return;
            case 1:
                editCustomActivity.textDelegate.setText(editCustomActivity.textValue2, editCustomActivity.text2.getText().toString());
                return;
            case 2:
                editCustomActivity.textDelegate.setText(editCustomActivity.textValue3, editCustomActivity.text3.getText().toString());
                return;
            default:
                editCustomActivity.textDelegate.setText(editCustomActivity.textValue4, editCustomActivity.text4.getText().toString());
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
