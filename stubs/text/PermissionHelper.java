// Stand-in for text.PermissionHelper = renamed androidx.emoji2 EmojiEditTextHelper.HelperInternal: no emoji processing, so connections and key listeners pass through.
package text;

import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class PermissionHelper {
    public boolean enabled = true;

    public PermissionHelper() {
    }

    public InputConnection createInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
        return inputConnection;
    }

    public KeyListener wrapKeyListener(KeyListener keyListener) {
        return keyListener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
