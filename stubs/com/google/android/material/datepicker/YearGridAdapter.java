// Stand-in for material datepicker YearGridAdapter: one item per selectable year of its calendar.
package com.google.android.material.datepicker;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class YearGridAdapter extends RecyclerView.Adapter<YearGridAdapter.ViewHolder> {
    public final MaterialCalendar materialCalendar;

    public YearGridAdapter(MaterialCalendar calendar) {
        materialCalendar = calendar;
    }

    /**
     * Year items here take no clicks, while Material's year grid sets the year and switches back
     * to the day view on a tap.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(materialCalendar.calendarConstraints.start.year + position));
    }

    @Override
    public int getItemCount() {
        return materialCalendar.calendarConstraints.end.year - materialCalendar.calendarConstraints.start.year + 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(TextView view) {
            super(view);
        }
    }
}
