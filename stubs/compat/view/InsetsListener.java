// Stand-in for androidx.core OnApplyWindowInsetsListener (renamed).
package compat.view;

import android.view.View;

public interface InsetsListener {
    WindowInsetsHolder onApplyInsets(View view, WindowInsetsHolder insets);
}
