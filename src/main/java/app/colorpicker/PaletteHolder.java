/*
 * Holder for the card that creates a new palette. A tap on its MaterialCardView checks the
 * adapter's listener; only when one is set does it start PaletteActivity for a result, launched
 * from the listener owner's activity.
 */
package app.colorpicker;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import brivador.textonvideo.animated.animatedtext.legend.ui.paletteCreator.PaletteActivity;

import com.google.android.material.card.MaterialCardView;

public final class PaletteHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final StyleAdapterHost adapter;

    public PaletteHolder(final StyleAdapterHost adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        final MaterialCardView materialCardView = (MaterialCardView)itemView.findViewById(R.id.material_card_view);
        ((View)materialCardView).setOnClickListener((View.OnClickListener)this);
    }

    @Override
    public final void onClick(final View view) {
        final ColorSelectListener2 listener = this.adapter.listener;
        if (listener != null) {
            Log.v("new", "new Palette");
            final ColorPagerAdapter owner = listener.owner;
            final int initialIndex = PaletteActivity.initialIndex;
            final Activity activity = owner.activity;
            // The result is delivered to owner.activity's onActivityResult under request code 501,
            // so that code is what the receiving side must match.
            activity.startActivityForResult(new Intent(activity, (Class)PaletteActivity.class), 501);
        }
    }
}
