package callbacks;

import watermark.ItemClickListener;
import watermark.SizeAdapter;
import watermark.WatermarkController;

/** A tap on a size preset of the size list selects it and scrolls it into view. */
public final class WatermarkCallback implements ItemClickListener {
    public final WatermarkController controller;
    public final int kind;

    public WatermarkCallback(WatermarkController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        SizeAdapter adapter = controller.adapter;
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        if (controller.recyclerView != null) {
            controller.recyclerView.smoothScrollToPosition(position);
        }
    }
}
