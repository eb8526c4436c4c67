/*
 * Feeds one of three kinds of RecyclerView grid, with the kind fixed by which constructor ran. The
 * fields source, data and context hold different types per mode, so every method casts them by
 * mode. Saved-media cells load thumbnails through ImageRequest for gif lists or Glide otherwise,
 * and open a viewer through ItemClickListener type 0. Element cells fetch an animated GIF preview
 * with Glide when a preview path exists. Palette cells paint five swatches. setItems swaps the
 * list used by modes 1 and 2 and rebinds every row.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppConfig;
import app.async.PathUtils;
import app.colorpicker.StyleSwatchHolder;
import app.template.Palette;
import app.template.ElementData;

import brivador.textonvideo.animated.animatedtext.ui.activities.SavedListActivity;

import callback.ErrorCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.meltatia.androidbridge.utils.FileUtils;

import elements.ElementViewHolder;

import gif.GifResource;

import image.loader.ImageLoader;
import image.loader.ImageRequest;

import java.util.ArrayList;
import java.util.List;

// mode 0 = saved media grid, mode 1 = element previews, mode 2 = colour palettes
public final class MediaAdapter extends RecyclerView.Adapter {
    /**
     * Set only by the constructors: 0 by the SavedListActivity one, 1 by the Context and
     * ErrorCallback one, 2 by the FragmentActivity one.
     */
    public final int mode;

    /**
     * Mode 0 holds an ArrayList of Uri to show. Mode 1 holds the ErrorCallback given to the
     * constructor. Mode 2 never sets it, so it stays null.
     */
    public Object source;

    /**
     * Mode 0 holds a String marking the media kind, where "gif" changes thumbnail loading and the
     * click target. Modes 1 and 2 hold the List of items.
     */
    public Object data;

    /**
     * Mode 2 stores a LayoutInflater here rather than a Context. The other modes store the
     * activity or context passed in, and each use casts it to match.
     */
    public final Object context;

    /**
     * The list is stored as given, not copied, and notifyDataSetChanged rebinds all rows.
     */
    public final void setItems(List list) {
        this.data = list;
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            // Mode 0 counts the Uris in source; modes 1 and 2 count the List in data.
            case 0: return ((ArrayList) this.source).size();
            case 1: return ((List) this.data).size();
            default: return ((List) this.data).size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                GifViewHolder2 gifViewHolder2 = (GifViewHolder2) holder;
                // The branch is chosen on every bind from data; gif files are resolved from their
                // Uri and loaded through ImageRequest.
                if (((String) this.data).equals("gif")) {
                    // A failure to resolve the file clears the thumbnail, and a load still running for it is dropped.
                    try {
                        ImageRequest request = ImageRequest.of(gifViewHolder2.thumbnail);
                        request.setSourceFile(FileUtils.getFileFromUri((Activity) this.context, (Uri) ((ArrayList) this.source).get(position)));
                        request.submit();
                    } catch (Exception ex) {
                        ImageLoader.getInstance((Activity) this.context).targetTags.remove(gifViewHolder2.thumbnail);
                        gifViewHolder2.thumbnail.setImageDrawable(null);
                    }
                } else {
                    // Other media go through Glide, with a Drawable request built from the
                    // manager's glide instance and context that loads the Uri into the thumbnail.
                    RequestManager requestManager = Glide.with((Activity) this.context);
                    Uri uri = (Uri) ((ArrayList) this.source).get(position);
                    new RequestBuilder(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(uri).into(gifViewHolder2.thumbnail);
                }
                // Type 0 resolves the same Uri again on click to choose the viewer.
                gifViewHolder2.container.setOnClickListener(new ItemClickListener(this, position, 0));
                break;
            }
            case 1: {
                ElementViewHolder elementViewHolder = (ElementViewHolder) holder;
                // Only a non-null, non-empty preview path starts a load; otherwise no request is
                // made for this row.
                if (((ElementData) ((List) this.data).get(position)).previewUrl != null && ((ElementData) ((List) this.data).get(position)).previewUrl.length() > 0) {
                    RequestManager requestManager = Glide.with((Context) this.context);
                    // The request decodes as a GIF and joins a fixed base address with the item's
                    // preview path.
                    new RequestBuilder(requestManager.glide, requestManager, GifResource.class, requestManager.context).apply(RequestManager.DECODE_TYPE_GIF).load("http://media.example/VideoMaker" + ((ElementData) ((List) this.data).get(position)).previewUrl).into(elementViewHolder.preview);
                }
                break;
            }
            default: {
                StyleSwatchHolder swatchHolder = (StyleSwatchHolder) holder;
                // Exactly five swatches are filled from colors[0] to colors[4]. Each Palette needs
                // at least five colours and each holder five swatch views, or the loop throws
                // ArrayIndexOutOfBoundsException.
                for (int i = 0; i < 5; i++) {
                    swatchHolder.swatches[i].setBackgroundColor(((Palette) ((List) this.data).get(position)).colors[i]);
                }
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        switch (mode) {
            case 0: {
                GifViewHolder2 gifViewHolder2 = new GifViewHolder2(view = PathUtils.inflate(viewGroup, 2131558537, viewGroup, false));
                gifViewHolder2.container = (RelativeLayout) view.findViewById(2131362527);
                gifViewHolder2.thumbnail = (ImageView) view.findViewById(2131362255);
                // Each cell is made square at half the screen width; for example, a
                // 1080-pixel-wide screen gives 540 by 540 pixels.
                gifViewHolder2.container.setLayoutParams(new RelativeLayout.LayoutParams(AppConfig.getScreenWidth((Activity) this.context) / 2, AppConfig.getScreenWidth((Activity) this.context) / 2));
                return gifViewHolder2;
            }
            case 1: {
                return new ElementViewHolder(this, PathUtils.inflate(viewGroup, 2131558548, viewGroup, false));
            }
            default: {
                // This inflates through the LayoutInflater that the FragmentActivity constructor
                // put in context.
                return new StyleSwatchHolder(this, ((LayoutInflater) this.context).inflate(2131558553, viewGroup, false));
            }
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (mode) {
            case 0: {
                super.onViewRecycled((GifViewHolder2) holder);
                break;
            }
            default: {
                super.onViewRecycled(holder);
                break;
            }
        }
    }

    /**
     * Palette mode starts with an empty list, so nothing shows until setItems is called.
     */
    public MediaAdapter(FragmentActivity context2) {
        mode = 2;
        data = new ArrayList();
        this.context = LayoutInflater.from(context2);
    }

    /**
     * Saved-media mode: source holds the Uris and data holds the media-kind string.
     */
    public MediaAdapter(SavedListActivity context2, ArrayList source, String data) {
        mode = 0;
        this.context = context2;
        this.source = source;
        this.data = data;
    }

    /**
     * Element mode keeps the callback in source and shows nothing until setItems supplies a list.
     */
    public MediaAdapter(Context context, ErrorCallback source) {
        mode = 1;
        this.data = new ArrayList();
        this.source = source;
        this.context = context;
    }

}
