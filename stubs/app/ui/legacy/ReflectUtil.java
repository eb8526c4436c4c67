// Stand-in for app.ui.legacy.ReflectUtil = renamed appcompat AppCompatTextViewAutoSizeHelper.invokeAndReturnWithDefault: calls a no-argument TextView method by name, or gives the default.
package app.ui.legacy;

import android.widget.TextView;

import java.lang.reflect.Method;

public final class ReflectUtil {
    private ReflectUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T invokeMethod(TextView view, String methodName, T defaultValue) {
        try {
            Method m = TextView.class.getDeclaredMethod(methodName);
            m.setAccessible(true);
            return (T) m.invoke(view);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
