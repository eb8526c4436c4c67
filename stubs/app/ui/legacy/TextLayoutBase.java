// Stand-in for app.ui.legacy.TextLayoutBase = renamed appcompat AppCompatTextViewAutoSizeHelper.Impl: text-direction and horizontal-scroll hooks for StaticLayout building.
package app.ui.legacy;

import android.text.StaticLayout;
import android.widget.TextView;

public class TextLayoutBase {
    public TextLayoutBase() {
    }

    public void applyTextDirection(StaticLayout.Builder builder, TextView view) {
    }

    public boolean canScrollHorizontally(TextView view) {
        return (boolean) ReflectUtil.invokeMethod(view, "getHorizontallyScrolling", Boolean.FALSE);
    }
}
