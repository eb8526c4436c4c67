/*
 * Editor screen that lets the user replace the working image, adjust it with eight tool buttons,
 * and pick a filter from a row of previews. createView builds the tool row and the filter row,
 * wires each control to a ToolClickListener action code, and attaches a TabListener that switches
 * between the rows. The image-picking tool returns through onActivityResult, which loads the
 * result at the state's size into a BitmapCallback; that callback swaps the renderer and rebuilds
 * the previews. Each edit writes to the shared EditorState, and applyChanges then renders it
 * through renderer back into the state.
 */
package app.colorpicker;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.compat.ColorResolver;
import app.concurrent.CallbackExecutor;
import render.FilterSet;
import app.editor.ImageProcessor;
import app.executors.ExecutorPool;
import app.imageoptions.ImageRequestOptions;
import app.model.EditorState;
import app.scaling.DownscaleStrategy;
import app.scaling.FitTransformation;
import app.template.ImageAsset;

import brivador.textonvideo.animated.animatedtext.legend.CustomTextViewMainTitle;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public final class EditorPage extends BasePage {
    /**
     * Drawable ids for the eight tool buttons, indexed by button position; the length must match
     * buttons, since createView reads toolIconIds[i] for every button.
     */
    public static final int[] toolIconIds = {2131231004, 2131231013,
                                             2131231007, 2131230998, 2131231001, 2131230992,
                                             2131231010, 2131230995};
    /**
     * Title string ids that ToolClickListener passes to each SeekBarPanel; it reads indexes 1, 2,
     * 5, 6 and 7.
     */
    public static final int[] toolLabelIds = {2131820885, 2131820905,
                                              2131820889, 2131820703, 2131820704, 2131820619,
                                              2131820897, 2131820664};
    public final EditorState editorState;
    public final View[] buttons = new View[8];
    /**
     * Processor over the current working image; BitmapCallback replaces it whenever a new image
     * loads, and applyChanges renders through it.
     */
    public ImageProcessor renderer;
    public LinearLayout topRow;
    public LinearLayout bottomRow;

    /**
     * Starts the renderer on the asset's bitmap, or on the state's default bitmap when no asset is
     * set yet.
     */
    public EditorPage(EditorState editorState) {
        this.editorState = editorState;
        ImageAsset asset = editorState.imageAsset;
        this.renderer = new ImageProcessor(
                asset == null ? editorState.getDefaultBitmap() : asset.bitmap);
    }

    @Override
    public final View createView() {
        View root = LayoutInflater.from(this.activity).inflate(2131558513, null);
        this.topRow = root.findViewById(R.id.topToolsRow);

        int i = 0;
        while (i < this.buttons.length) {
            this.buttons[i] = LayoutInflater.from(this.activity)
                    .inflate(2131558514, null);
            ((ImageView) this.buttons[i].findViewById(R.id.toolIcon))
                    .setImageDrawable(ColorResolver.getDrawable(this.activity, this.toolIconIds[i]));
            this.topRow.addView(this.buttons[i]);
            i++;
        }
        // Buttons map to action codes out of index order: 0 opens the picker (3), 1 opacity (4), 2
        // zoom (9), 3 negative (5), 4 dual tone (6), 5 glow (7), 6 reflection (8), and 7 uses code
        // 10, which reaches the shadow default case.
        this.buttons[0].setOnClickListener(new ToolClickListener(this, 3));
        this.buttons[1].setOnClickListener(new ToolClickListener(this, 4));
        this.buttons[3].setOnClickListener(new ToolClickListener(this, 5));
        this.buttons[4].setOnClickListener(new ToolClickListener(this, 6));
        this.buttons[5].setOnClickListener(new ToolClickListener(this, 7));
        this.buttons[6].setOnClickListener(new ToolClickListener(this, 8));
        this.buttons[2].setOnClickListener(new ToolClickListener(this, 9));
        this.buttons[7].setOnClickListener(new ToolClickListener(this, 10));

        this.bottomRow = root.findViewById(R.id.bottomSelectionRow);
        TabLayout tabLayout = root.findViewById(R.id.editorTabLayout);
        TabListener listener = new TabListener(this);
        if (!tabLayout.T.contains(listener)) {
            tabLayout.T.add(listener);
        }

        // Back and save use codes 0 and 1, which both call goBack in ToolClickListener.
        root.findViewById(R.id.backIcon).setOnClickListener(new ToolClickListener(this, 0));
        ((CustomTextViewMainTitle) root.findViewById(R.id.saveButton))
                .setOnClickListener(new ToolClickListener(this, 1));
        return root;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        EditorState s;
        String selectedUrl;
        List<Uri> uriList;
        // -1 is Activity.RESULT_OK, so cancelled picks are ignored.
        if (resultCode == -1) {
            s = this.editorState;
            // Only handle the result of the picker started for this state
            if (requestCode == (s.id.hashCode() & 0xFFFF) && intent != null) {
                // A URL result takes priority: when it is present, the Uri list is never read.
                selectedUrl = intent.getStringExtra("extra_result_selection_unsplash_url");
                CallbackExecutor glideSizeProvider = ExecutorPool.mainThread;
                if (selectedUrl != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("req w");
                    sb.append(s.width);
                    sb.append(" h: ");
                    sb.append(s.height);
                    sb.append(" url:");
                    sb.append(selectedUrl);
                    sb.append("&w=");
                    sb.append(s.width);
                    Log.v("dim", sb.toString());
                    // Requests a bitmap sized to the canvas with a fit transform and adds the
                    // width as a query parameter; for a width of 1080 the address ends in
                    // "&w=1080".
                    com.bumptech.glide.k_2 req = com.bumptech.glide.b_2.g(this.activity)
                            .b()
                            .a((ImageRequestOptions) new ImageRequestOptions()
                                    .override(s.width,
                                            s.height)
                                    .transformWith(DownscaleStrategy.FIT, new FitTransformation(), true))
                            .A(selectedUrl + "&w=" + s.width);
                    req.y(new BitmapCallback(this, 1), null, req, glideSizeProvider);
                    return;
                }
                uriList = intent.getParcelableArrayListExtra("extra_result_selection");
                // Only the first Uri is used, matching the single selection the picker is started
                // with.
                if (uriList != null && uriList.size() != 0) {
                    Uri selectedUri = uriList.get(0);
                    StringBuilder sb = new StringBuilder();
                    sb.append("req w");
                    sb.append(s.width);
                    sb.append(" h: ");
                    sb.append(s.height);
                    Log.v("dim", sb.toString());
                    com.bumptech.glide.k_2 req = com.bumptech.glide.b_2.g(this.activity)
                            .b()
                            .a((ImageRequestOptions) new ImageRequestOptions()
                                    .override(s.width,
                                            s.height)
                                    .transformWith(DownscaleStrategy.FIT, new FitTransformation(), true))
                            .A(selectedUri);
                    req.y(new BitmapCallback(this, 0), null, req, glideSizeProvider);
                    return;
                }
            }
        }
    }

    /**
     * Rebuilds the filter row as an unaltered preview at index 0 followed by one preview per list
     * entry. Returns early while the state has neither an asset thumbnail nor a default thumbnail.
     */
    public final void refreshThumbnails() {
        EditorState state = this.editorState;

        if ((state.imageAsset == null ? EditorState.defaultThumbnail : state.imageAsset.thumbnail) == null) {
            return;
        }
        this.bottomRow.removeAllViews();
        int i = 0;
        // The bound is size() + 1 because index 0 is the original and index i > 0 shows entry i -
        // 1; with 5 entries the loop runs i = 0 to 5.
        while (i < com.bumptech.glide.d_2.c.size() + 1) {
            View filterView = LayoutInflater.from(this.activity)
                    .inflate(2131558515, null);
            ImageView thumb = filterView.findViewById(R.id.toolIcon);
            // A fresh processor per preview keeps each preview's lutIndex apart from the editing
            // renderer.
            ImageProcessor proc = new ImageProcessor(
                    state.imageAsset == null ? EditorState.defaultThumbnail : state.imageAsset.thumbnail);

            // Index 0 keeps the processor's default lutIndex and the stock label.
            if (i > 0) {
                proc.lutIndex = i;
                proc.sizeLocked = true;
            }
            thumb.setImageBitmap(proc.process(state));
            ((CustomTextViewMainTitle) filterView.findViewById(R.id.toolLabel))
                    .setText(i == 0 ? this.activity.getString(2131820700)
                            : ((FilterSet) com.bumptech.glide.d_2.c.get(i - 1)).name);
            this.bottomRow.addView(filterView);
            thumb.setOnClickListener(new ToolClickListener(this, 2));
            // The tag is the index that action 2 in ToolClickListener copies into filterIndex.
            thumb.setTag(i);
            i++;
        }
    }

    /**
     * Renders the state through the current renderer and stores the result with updateBitmap;
     * tools call it after each change to the state.
     */
    public final void applyChanges() {
        EditorState state = this.editorState;
        ImageProcessor proc = this.renderer;
        state.updateBitmap(proc.process(state));
    }
}
