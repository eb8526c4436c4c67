/*
 * Does the same job as its parent but calls getTextDirectionHeuristic directly instead of through
 * reflection, and reports horizontal scrolling from isHorizontallyScrollable.
 */
package app.ui.legacy;

import android.text.StaticLayout;
import android.widget.TextView;

import com.onesignal.I1_2;

public final class TextLayoutImpl28 extends TextDirectionLayoutImpl {
    @Override
    public boolean canScrollHorizontally(TextView view) {
        return view.isHorizontallyScrollable();
    }

    @Override
    public void applyTextDirection(StaticLayout.Builder builder, TextView view) {
        I1_2.h(builder, view.getTextDirectionHeuristic());
    }
}
