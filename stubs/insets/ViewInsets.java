// Stand-in for insets.ViewInsets = renamed ViewCompat.onApplyWindowInsets / dispatchApplyWindowInsets.
package insets;

import android.view.View;
import android.view.WindowInsets;

public class ViewInsets extends androidx.core.view.ViewCompat {
    public static InsetsCompat onApply(View view, InsetsCompat insets) {
        WindowInsets w = insets.toWindowInsets();
        if (w == null) return insets;
        WindowInsets result = view.onApplyWindowInsets(w);
        // Compares by identity, where ViewCompat uses equals, before wrapping anew.
        return result == w ? insets : new InsetsCompat(result);
    }

    public static InsetsCompat dispatch(View view, InsetsCompat insets) {
        WindowInsets w = insets.toWindowInsets();
        if (w == null) return insets;
        WindowInsets result = view.dispatchApplyWindowInsets(w);
        return result == w ? insets : new InsetsCompat(result);
    }
}
