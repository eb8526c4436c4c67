/*
 * One row of the text-element list, showing a thumbnail and a title. A tap on the whole row finds
 * that row's TemplateElement and passes it to the owning panel's SelectionListener. The delete
 * icon gets a HolderClickListener with action 2, which removes the row.
 */
package app.colorpicker;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.template.Template;
import app.template.TemplateElement;
import brivador.textonvideo.animated.animatedtext.legend.CustomTextViewMainTitle;
import brivador.textonvideo.animated.animatedtext.legend.R;

public final class TextItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView thumbnail;
    public final CustomTextViewMainTitle title;
    public final TextListAdapter adapter;

    public TextItemHolder(final TextListAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
        this.title = (CustomTextViewMainTitle) itemView.findViewById(R.id.title);
        itemView.setOnClickListener((View.OnClickListener)this);
        final ImageView imageView = (ImageView)itemView.findViewById(R.id.delete);
        // Action 2 falls into HolderClickListener's default branch, the one that deletes
        // TextItemHolder rows.
        imageView.setOnClickListener((View.OnClickListener)new HolderClickListener(2, this));
    }

    @Override
    public final void onClick(final View view) {
        final TextListAdapter adapter = this.adapter;
        final CallbackAdapter callback = (CallbackAdapter) adapter.listener;
        if (callback != null) {
            final int position = this.getAdapterPosition();
            // A row being removed or not yet laid out reports NO_POSITION (-1), which would be an
            // invalid index into elements.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The adapter position indexes data.elements directly, the same mapping
            // TextListAdapter uses when binding in mode 0.
            final TemplateElement element = ((Template) adapter.items).elements.get(position);
            ((TextEditorPanel) callback.target).listener.onItemClicked(element);
        }
    }
}
