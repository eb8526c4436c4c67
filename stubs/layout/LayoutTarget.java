// Stand-in for material's ViewUtils.OnApplyWindowInsetsListener (renamed).
package layout;

import android.view.View;

import insets.WindowInsetsData;

public interface LayoutTarget {
    WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets);
}
