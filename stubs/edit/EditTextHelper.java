// Stand-in for edit.EditTextHelper = renamed androidx.emoji2 EmojiEditTextHelper: holds its helper implementation (impl).
package edit;

import android.widget.EditText;

import text.PermissionHelper;

public class EditTextHelper {
    public final EditText editText;
    public final PermissionHelper impl = new PermissionHelper();

    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
