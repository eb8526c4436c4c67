/*
 * Recolors an ImageView's background when getValue runs, and returns that same color boxed as an
 * Integer.
 */
package app.ui.callbacks;

import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import app.base.ExecutorHolder;
import app.fragment.FragmentDispatcher;

public final class BackgroundColorTask extends ExecutorHolder {
    public final ImageView imageView;
    public final int color;

    public BackgroundColorTask(ImageView view, int color) {
        super(23);
        this.imageView = view;
        this.color = color;
    }

    @Override
    public Object getValue(FragmentDispatcher helper) {
        ((GradientDrawable) this.imageView.getBackground()).setColor(this.color);
        return Integer.valueOf(this.color);
    }
}
