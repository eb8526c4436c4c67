/*
 * Sets a StaticLayout builder's text direction from a TextView. It gets the view's heuristic by
 * calling getTextDirectionHeuristic by name through ReflectUtil, with FIRSTSTRONG_LTR passed
 * along, and hands the builder and heuristic to I1_2.h.
 */
package app.ui.legacy;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

import com.onesignal.I1_2;

public class TextDirectionLayoutImpl extends TextLayoutBase {

    @Override
    public void applyTextDirection(StaticLayout.Builder builder, TextView view) {
        I1_2.h(builder, (TextDirectionHeuristic) ReflectUtil.invokeMethod(view, "getTextDirectionHeuristic", TextDirectionHeuristics.FIRSTSTRONG_LTR));
    }
}
