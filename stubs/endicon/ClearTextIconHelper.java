// Stand-in for endicon.ClearTextIconHelper = renamed material TextInputLayout end-icon delegate: the text watcher it installs on the EditText.
package endicon;

import android.text.TextWatcher;

public class ClearTextIconHelper {
    public TextWatcher textWatcher;

    public ClearTextIconHelper() {
    }
}
