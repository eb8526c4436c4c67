/*
 * RecyclerView decoration that adds no offsets to items itself. Each time offsets are requested,
 * it pads the whole list left and right by a quarter of the screen width.
 */
package watermark;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

public final class HorizontalPaddingDecoration extends RecyclerView.ItemDecoration
{
    /**
     * Must be set before the first layout pass, because getItemOffsets uses it to reach the window
     * service.
     */
    public Context context;

    public HorizontalPaddingDecoration()
    {
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state)
    {
        super.getItemOffsets(rect, view, recyclerView, state);
        WindowManager windowManager = (WindowManager) this.context.getSystemService("window");
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        float width = point.x;
        // For example, a screen 1080 pixels wide gives 270 pixels of padding on each side.
        int padding = (int) (width / 4.0F);
        recyclerView.setPadding(padding, 0, padding, 0);
    }
}
