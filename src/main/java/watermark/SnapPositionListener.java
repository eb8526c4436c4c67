package watermark;

/** Selects the size preset that the size list snaps to. */
public final class SnapPositionListener {
    public final WatermarkController controller;

    public SnapPositionListener(WatermarkController controller) {
        this.controller = controller;
    }

    public void onSnapPositionChange(int position) {
        SizeAdapter adapter = controller.adapter;
        if (adapter != null) {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
    }
}
