// Stand-in for endicon.PasswordIconHelper = renamed material TextInputLayout end-icon delegate: the text watcher it installs on the EditText.
package endicon;

import android.text.TextWatcher;

public class PasswordIconHelper {
    public TextWatcher textWatcher;

    public PasswordIconHelper() {
    }
}
