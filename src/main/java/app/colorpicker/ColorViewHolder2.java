/*
 * Binds one button cell of an OptionAdapter and forwards each tap, with the holder's current
 * adapter position, to the adapter's listener.
 */
package app.colorpicker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import brivador.textonvideo.animated.animatedtext.R;

public final class ColorViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final OptionAdapter owner;
    public final MaterialButton button;

    public ColorViewHolder2(OptionAdapter adapter, View view) {
        super(view);
        this.owner = adapter;
        this.button = (MaterialButton) view.findViewById(R.id.buttonColor);
        this.button.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // A null listener means taps are dropped.
        CallbackAdapter listener = this.owner.listener;
        if (listener != null) {
            listener.onItemClick(getAdapterPosition());
        }
    }
}
