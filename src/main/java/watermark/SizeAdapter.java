/*
 * Supplies a size-picker list in which row 0 is a special row using ImageViewHolder. Each later
 * row shows a preset icon, a WIDTHxHEIGHT label taken from Constants, and a selected state. Both
 * holder types send taps to the shared listener field. WatermarkController reads selectedPosition,
 * videoWidth and videoHeight when it applies a size.
 */
package watermark;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import brivador.textonvideo.animated.animatedtext.R;
import brivador.textonvideo.animated.animatedtext.legend.CustomTextViewMainTitle;
import app.editor.Constants;

public final class SizeAdapter extends RecyclerView.Adapter
{
    public ItemClickListener listener;
    public final String[] sizeLabels;

    /**
     * Row that is shown as selected; the default 0 is the special first row.
     */
    public int selectedPosition = 0;
    /**
     * Used by WatermarkController.applySize only when row 0 is selected; defaults to 800 by 800.
     */
    public int videoWidth = 800;
    public int videoHeight = 800;

    /**
     * Preset rows index this array by position minus one, so the presets array must have no more
     * than five entries.
     */
    public final int[] watermarkIconIds = {R.drawable.text, R.drawable.text_flip, R.drawable.eraser, R.drawable.circle_view, R.drawable.text2};

    public SizeAdapter(Activity activity)
    {
        LayoutInflater.from(activity);
        Resources resources = activity.getResources();
        String[] presets = resources.getStringArray(R.array.presets);
        this.sizeLabels = presets;
    }

    @Override
    public final int getItemCount()
    {
        // The extra row is the first one, so 4 preset labels give 5 rows.
        return sizeLabels.length + 1;
    }

    @Override
    public final int getItemViewType(int position)
    {
        // onCreateViewHolder maps type 0 to ImageViewHolder and type 1 to SizeViewHolder.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        // Row 0 needs no binding. For a preset row, position 3 uses the third icon and
        // Constants.PRESET_WIDTHS[2] x PRESET_HEIGHTS[2].
        if (!(viewHolder instanceof ImageViewHolder))
        {
            int index = position - 1;
            SizeViewHolder holder = (SizeViewHolder) viewHolder;
            int iconId = this.watermarkIconIds[index];
            View selectionView = holder.selectionView;
            selectionView.setBackgroundResource(iconId);
            // Size label in the form WIDTHxHEIGHT
            String sizeText = Constants.PRESET_WIDTHS[index] + "x" + Constants.PRESET_HEIGHTS[index];
            CustomTextViewMainTitle textView = (CustomTextViewMainTitle) holder.textView;
            textView.setText(sizeText);
            int selected = this.selectedPosition;
            View selView = holder.selectionView;
            // Both branches set the flag because a recycled holder would otherwise keep an earlier
            // row's selection.
            if (selected == position)
            {
                selView.setSelected(true);
            }
            else
            {
                selView.setSelected(false);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == 0)
        {
            View itemView = inflater.inflate(R.layout.simple_item_object1, viewGroup, false);
            return new ImageViewHolder(this, itemView);
        }
        View itemView = inflater.inflate(R.layout.row3_textwork, viewGroup, false);
        return new SizeViewHolder(this, itemView);
    }
}
