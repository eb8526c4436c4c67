package app.colorpicker;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.model.HighlightRegion;

/** Page listing the text background types; a tap gives the region that type and goes back. */
public final class HighlightPage extends BasePage {
    public final HighlightRegion region;

    public HighlightPage(HighlightRegion region) {
        this.region = region;
        this.visible = true;
    }

    @Override
    public View createView() {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        String[] labels = activity.getResources().getStringArray(
                brivador.textonvideo.animated.animatedtext.legend.R.array.caption_color_types);
        for (int i = 0; i < labels.length; i++) {
            final int type = i;
            TextView item = new TextView(activity);
            item.setText(labels[i]);
            item.setPadding(32, 24, 32, 24);
            item.setOnClickListener(v -> {
                if (region.selection != null) {
                    region.selection.e = type;
                }
                goBack();
            });
            list.addView(item);
        }
        return list;
    }
}
