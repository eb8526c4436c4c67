package legend.listeners;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.ui.legend.EditActivity_new;

/**
 * The editor's export button: a menu offers GIF or MP4, and the chosen item starts that export
 * (type 1 is the GIF, 0 the MP4).
 */
public final class ExportMenuClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public final EditActivity_new activity;

    public ExportMenuClickListener(EditActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PopupMenu popup = new PopupMenu(activity, view);
        popup.inflate(R.menu.menu_0000);
        popup.setOnMenuItemClickListener(this);
        popup.show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The frames show the design without the selection frame.
        activity.animationSurface.clearSelection();
        activity.startExport(item.getItemId() == R.id.export_gif ? 1 : 0);
        return true;
    }
}
