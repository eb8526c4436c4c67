/*
 * Inflates row layouts using the first ViewGroup's Context.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates a row layout for a list. */
public final class ViewUtils {
    private ViewUtils() {}

    /**
     * With attach true, inflate returns parent, not the new row.
     */
    public static View inflate(ViewGroup context, int layout, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(context.getContext()).inflate(layout, parent, attach);
    }
}
