/*
 * Builds a page with a horizontal list of size presets, a back button and a title view. createView
 * inflates the layout and creates a SizeAdapter whose listener is a CallbackAdapter tagged 10
 * wrapping this page. It preselects the preset stored in data and sends taps on both the back
 * button and the title to FontPanelClickListener. That listener goes back either way.
 */
package app.colorpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.template.Template;
import app.ui.handlers.ActivityCallbackHandler;
import brivador.textonvideo.animated.animatedtext.legend.CustomTextViewMainTitle;
import watermark.SizeAdapter;

public final class FontPanel extends BasePage {
    public Template data;
    public ImageView backButton;
    public ActivityCallbackHandler callbacks;
    public RecyclerView recyclerView;
    public SizeAdapter adapter;
    public CustomTextViewMainTitle titleView;

    @Override
    public final View createView() {
        final View inflate = LayoutInflater.from(this.activity).inflate(2131558520, (ViewGroup)null);
        this.recyclerView = (RecyclerView)inflate.findViewById(R.id.recycler_view_033b);
        (this.adapter = new SizeAdapter(this.activity)).listener = new CallbackAdapter(this, 10);
        this.recyclerView.setAdapter(this.adapter);
        // Orientation 0 with reverseLayout false lays the presets out horizontally, first preset
        // at the left.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, 0, false));
        // data is dereferenced here, so it must be assigned before createView runs;
        // notifyDataSetChanged makes the already attached list redraw with the stored preset
        // highlighted.
        this.adapter.selectedPosition = this.data.sizePreset;
        this.adapter.notifyDataSetChanged();
        this.backButton = (ImageView)inflate.findViewById(R.id.back_button);
        this.titleView = (CustomTextViewMainTitle)inflate.findViewById(R.id.title_view);
        this.backButton.setOnClickListener((View.OnClickListener)new FontPanelClickListener(this, 0));
        this.titleView.setOnClickListener((View.OnClickListener)new FontPanelClickListener(this, 1));
        return inflate;
    }
}
