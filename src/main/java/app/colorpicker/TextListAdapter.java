/*
 * Adapter with two modes, chosen by which constructor runs. Mode 0 treats items as a Template and
 * shows one TextItemHolder per element, with preview image and title. Mode 1 treats items as a
 * List of TemplateItem and loads each template's preview into a ThumbnailHolder. Images go through
 * Glide request builders typed for DecodedImage. listener is not set by this class; callers assign
 * it and the row holders read it.
 */
package app.colorpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.model.HighlightRegion;
import app.decode.DecodedImage;
import app.imageoptions.ImageOptions;
import app.scaling.ScaleStrategy;
import app.scaling.ScaleTransformation;
import app.template.Template;
import app.template.TemplateElement;
import app.template.TemplateItem;
import app.ui.thumbnails.ThumbnailHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public final class TextListAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    /**
     * Holds a Template in mode 0 or a List of TemplateItem in mode 1; callers that replace it call
     * notifyDataSetChanged afterwards, as TextEditorPanel does.
     */
    public Object items;
    public final int mode;

    /**
     * Untyped; in mode 0 the row holders cast it to CallbackAdapter and skip their work when it is
     * null.
     */
    public Object listener;
    public final Context context;

    public TextListAdapter(final FragmentActivity context) {
        this.mode = 0;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // Mode 0 reports 0 rows for a null Template or null elements; mode 1 calls size() on the
        // list as it stands.
        switch (this.mode) {
            default: {
                return ((List<TemplateItem>) this.items).size();
            }
            case 0: {
                final Template template = (Template) this.items;
                if (template == null) {
                    return 0;
                }
                final ArrayList<TemplateElement> elements = template.elements;
                if (elements == null) {
                    return 0;
                }
                return elements.size();
            }
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int index) {
        switch (this.mode) {
            default: {
                final ThumbnailHolder thumbnailHolder = (ThumbnailHolder) holder;
                final List<TemplateItem> list = (List<TemplateItem>) this.items;
                // Items without a template get no image request.
                if (list.get(index).getTemplate() != null) {
                    final RequestManager requestManager = Glide.with(this.context);
                    // The load path is a fixed prefix joined to the template's previewUrl, and a
                    // placeholder drawable is shown until the image arrives.
                    final RequestBuilder builder = (RequestBuilder) new RequestBuilder(requestManager.b, requestManager, DecodedImage.class, requestManager.o)
                            .apply(RequestManager.y)
                            .load("http://assets.example/VideoMaker" + list.get(index).getTemplate().previewUrl)
                            .placeholder(2131231167);
                    // the shared scale options are built once and then locked
                    if (ImageOptions.sharedOptions == null) {
                        final ImageOptions options = (ImageOptions) new ImageOptions().transform(ScaleStrategy.STANDARD, new ScaleTransformation(), true);
                        // Throws when transform handed back an object already locked by hand;
                        // otherwise both flags are set before the object is published in the
                        // static field.
                        if (options.locked && !options.autoLocked) {
                            throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
                        }
                        options.autoLocked = true;
                        options.locked = true;
                        ImageOptions.sharedOptions = options;
                    }
                    // Every mode-1 row after the first reuses the same static options instance.
                    builder.apply(ImageOptions.sharedOptions).into(thumbnailHolder.thumbnail);
                }
                return;
            }
            case 0: {
                final TextItemHolder textItemHolder = (TextItemHolder) holder;
                final TemplateElement template = ((Template) this.items).elements.get(index);
                final RequestManager requestManager = Glide.with(this.context);
                // Mode 0 loads the element's own previewUrl as given, with no prefix and no
                // placeholder.
                new RequestBuilder(requestManager.b, requestManager, DecodedImage.class, requestManager.o).apply(RequestManager.y).load(template.element.previewUrl)
                        .into(textItemHolder.thumbnail);
                String s = template.element.name;
                textItemHolder.title.setText((CharSequence) s);
                // The title defaults to the element name; when properties[0] is a HighlightRegion
                // its text replaces it, e.g. a region with text "Hello" makes the row read Hello.
                if (template.properties.length > 0 && template.properties[0] instanceof HighlightRegion) {
                    s = ((HighlightRegion) template.properties[0]).text;
                    textItemHolder.title.setText((CharSequence) s);
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // viewType is ignored; the row layout depends only on mode.
        switch (this.mode) {
            default: {
                return new ThumbnailHolder(this, this.inflater.inflate(2131558557, viewGroup, false));
            }
            case 0: {
                return new TextItemHolder(this, this.inflater.inflate(2131558517, viewGroup, false));
            }
        }
    }

    public TextListAdapter(final FragmentActivity context, final List items) {
        // List constructor: mode 1 with items set at once; listener stays null unless assigned.
        this.mode = 1;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }
}
