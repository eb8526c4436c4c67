package adapters;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.legacy.MultiClickListener;

/**
 * The legend share screen's effects list: one row per effect name; the selected row is
 * highlighted; a tap goes to MultiClickListener kind 7. listener is the share screen.
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectViewHolder> {
    public String[] effectNames = new String[0];
    public int selectedPosition;
    public boolean animationFinished = true;
    public SharedPreferences prefs;
    public ShareActionListener listener;

    @Override
    public EffectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setPadding(16, 8, 16, 8);
        EffectViewHolder holder = new EffectViewHolder(view);
        view.setOnClickListener(new MultiClickListener(7, this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(EffectViewHolder holder, int position) {
        holder.name.setText(effectNames[position]);
        holder.name.setTextColor(position == selectedPosition ? Color.YELLOW : Color.WHITE);
    }

    @Override
    public int getItemCount() {
        return effectNames.length;
    }
}
