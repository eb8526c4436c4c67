package app.editor;

import com.google.android.material.textfield.TextInputLayout;

/** The custom size dialog's two inputs, read back when its OK button is pressed. */
public class SizeDialog {
    public TextInputLayout widthInput;
    public TextInputLayout heightInput;
}
