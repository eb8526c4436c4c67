/*
 * Feeds the share screen's colour list. Each bound row casts its entry to a legend colour, paints
 * the swatch with that colour's background and dims every swatch except the one at
 * selectedPosition. Taps go through MultiClickListener kind 8, which gets this adapter and the
 * holder.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.legacy.MultiClickListener;

import com.meltatia.androidbridge.models.SXLegendProject;

import java.util.List;

/**
 * The legend share screen's colours list (SXLegendProject.LegendColor entries): one swatch each,
 * the selected one marked; a tap goes to MultiClickListener kind 8. listener is the share screen.
 */
public class LegendColorAdapter extends RecyclerView.Adapter<ColorViewHolder> {
    /**
     * A raw list of SXLegendProject.LegendColor entries; any other element type fails the cast in
     * onBindViewHolder. A null list counts as empty.
     */
    public List colors;
    /**
     * -1 matches no position, so every swatch starts at half alpha until one is picked.
     */
    public int selectedPosition = -1;
    public boolean animationFinished = true;
    public ExportListener listener;

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View swatch = new View(parent.getContext());
        swatch.setLayoutParams(new ViewGroup.LayoutParams(48, 48));
        ColorViewHolder holder = new ColorViewHolder(swatch);
        swatch.setOnClickListener(new MultiClickListener(8, this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        SXLegendProject.LegendColor color = (SXLegendProject.LegendColor) colors.get(position);
        holder.itemView.setBackgroundColor(color.bgColor);
        holder.itemView.setAlpha(position == selectedPosition ? 1f : 0.5f);
    }

    @Override
    public int getItemCount() {
        return colors == null ? 0 : colors.size();
    }
}
