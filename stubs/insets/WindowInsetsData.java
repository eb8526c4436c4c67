// Stand-in for insets.WindowInsetsData = renamed androidx.core WindowInsetsCompat (joined: extends insets.InsetsCompat's stand-in).
package insets;

import android.view.WindowInsets;

public class WindowInsetsData extends insets.InsetsCompat {
    public WindowInsetsData(WindowInsets insets) {
        super(insets);
    }
}
