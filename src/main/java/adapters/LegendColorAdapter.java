package adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The legend share screen's colours list (SXLegendProject.LegendColor entries). The share screen
 * fills legendColors and selectedIndex; the click handler reads colors and selectedPosition.
 */
public class LegendColorAdapter extends RecyclerView.Adapter<ColorViewHolder> {
    public List legendColors;
    public List colors;
    public int selectedIndex = -1;
    public int selectedPosition = -1;
    public boolean animationFinished = true;
    public ExportListener listener;

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View swatch = new View(parent.getContext());
        swatch.setLayoutParams(new ViewGroup.LayoutParams(48, 48));
        return new ColorViewHolder(swatch);
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        holder.itemView.setSelected(position == selectedIndex);
    }

    @Override
    public int getItemCount() {
        return legendColors == null ? 0 : legendColors.size();
    }
}
