package keyboard;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.HashMap;

/**
 * Watches a screen's content view to tell whether the soft keyboard is shown (the visible part
 * of the window is more than 150 dp shorter than the view). One watcher per handler is kept in
 * the registry.
 */
public final class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final HashMap registry = new HashMap();

    public Object handler;
    public View contentView;
    public Boolean cachedState;
    public float density;

    @Override
    public void onGlobalLayout() {
        if (contentView == null) {
            return;
        }
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int hidden = contentView.getRootView().getHeight() - visible.height();
        boolean shown = hidden > 150 * density;
        if (cachedState == null || cachedState != shown) {
            cachedState = shown;
        }
    }
}
