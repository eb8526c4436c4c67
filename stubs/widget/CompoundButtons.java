// Stand-in for widget.CompoundButtons = renamed androidx CompoundButtonCompat: button tint through the platform API.
package widget;

import android.content.res.ColorStateList;
import android.widget.CompoundButton;

public final class CompoundButtons {
    private CompoundButtons() {
    }

    public static void setTint(CompoundButton button, ColorStateList tint) {
        button.setButtonTintList(tint);
    }

    public static ColorStateList getTint(CompoundButton button) {
        return button.getButtonTintList();
    }
}
