// Stand-in for compat.view.WindowInsetsHolder = renamed androidx.core WindowInsetsCompat (joined: extends insets.InsetsCompat's stand-in).
package compat.view;

import android.view.WindowInsets;

public class WindowInsetsHolder extends insets.InsetsCompat {
    public WindowInsetsHolder(WindowInsets insets) {
        super(insets);
    }
}
