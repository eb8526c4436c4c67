/*
 * Handles a tap in the online background grid. It reads the OnlineItem at the stored position from
 * the adapter's list when the tap happens. If the item is still downloadable, it passes the
 * position, file URL and preview URL to the static Online_BGs_Activity.instance; otherwise it
 * shows a long toast.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.Toast;

import brivador.textonvideo.animated.animatedtext.ui.activities.Online_BGs_Activity;

import models.OnlineItem;

public final class OnlineBgClickListener implements View.OnClickListener {
    /**
     * Set to 0 for the icon and 1 for the cell, but onClick treats both the same.
     */
    public final int variant;
    public final MediaGridAdapter adapter;
    public final int position;

    public OnlineBgClickListener(MediaGridAdapter adapter, int position, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Both branches are identical. Online_BGs_Activity.instance must be non-null when a
        // downloadable item is tapped, or the call throws NullPointerException.
        switch (this.variant) {
            case 0:
                if (!((OnlineItem) adapter.items.get(position)).canDownload) {
                    Toast.makeText(adapter.activity, "This Data Already Downloaded!", Toast.LENGTH_LONG).show();
                } else {
                    Online_BGs_Activity.instance.downloadFile(position, ((OnlineItem) adapter.items.get(position)).fileUrl, ((OnlineItem) adapter.items.get(position)).previewUrl);
                }
                return;
            default:
                if (!((OnlineItem) adapter.items.get(position)).canDownload) {
                    Toast.makeText(adapter.activity, "This Data Already Downloaded!", Toast.LENGTH_LONG).show();
                } else {
                    Online_BGs_Activity.instance.downloadFile(position, ((OnlineItem) adapter.items.get(position)).fileUrl, ((OnlineItem) adapter.items.get(position)).previewUrl);
                }
                return;
        }
    }
}
