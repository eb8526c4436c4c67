/*
 * Drives a RecyclerView grid whose look and click handling all hang on one construction-time code.
 * onCreateViewHolder inflates a layout and builds the matching holder class, filling its public
 * view fields itself. onBindViewHolder casts the holder back to that same class and loads the
 * row's element from items into it, through Glide, an asset typeface or a random colour. It then
 * attaches a click listener that keeps the adapter and the row position. The listeners read
 * activity and items back from this adapter when clicked, so both fields stay public and shared.
 * onViewRecycled and getItemId branch on the same code.
 */
package app.ui.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AppConfig;
import app.ui.legacy.MultiClickListener;
import brivador.textonvideo.animated.animatedtext.R;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import models.OnlineItem;
import views.ViewUtils;

/**
 * One adapter for several grids. type is fixed at construction and picks the layout, holder class
 * and binding for every row. List elements differ by type: font names (3), local file paths (2,
 * 4), snow asset names (other values) and OnlineItem (0, 1, 6).
 */
public final class MediaGridAdapter extends RecyclerView.Adapter {
    /**
     * Used as the Glide context, for asset access and for screen width, and read by the click
     * listeners to show toasts.
     */
    public final Activity activity;
    /**
     * Kept raw, because each type stores a different element class here; every cast below must
     * match the element class that type puts in.
     */
    public final ArrayList items;
    /**
     * Must stay the same across all callbacks, because onBindViewHolder and onViewRecycled cast
     * whatever holder onCreateViewHolder produced for this value.
     */
    public final int type;

    /**
     * Stores the caller's list reference itself rather than a copy, so the listeners see the list
     * as it is at click time, not at bind time.
     */
    public MediaGridAdapter(Activity activity, ArrayList arrayList, int i) {
        this.type = i;
        this.activity = activity;
        this.items = arrayList;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.type) {
            case 3: {
                View view = ViewUtils.inflate(parent, R.layout.items_text_list, parent, false);
                TextViewHolder holder = new TextViewHolder(view);
                holder.container = view.findViewById(2131362303);
                holder.label = view.findViewById(R.id.textView);
                return holder;
            }
            case 2: {
                View view = ViewUtils.inflate(parent, R.layout.items_media_grid, parent, false);
                PreviewViewHolder holder = new PreviewViewHolder(view);
                holder.container = view.findViewById(2131362524);
                holder.thumbnail = view.findViewById(2131362203);
                return holder;
            }
            case 4: {
                View view = ViewUtils.inflate(parent, R.layout.items_thumbnail_grid, parent, false);
                ThumbViewHolder holder = new ThumbViewHolder(view);
                holder.container = view.findViewById(2131362526);
                holder.thumbnail = view.findViewById(2131362223);
                return holder;
            }
            // Java picks a switch case by value, not by order, so codes 1, 6 and 0 below still
            // reach their own branches although they sit after default.
            default: {
                View view = ViewUtils.inflate(parent, R.layout.items_snow_list, parent, false);
                ImageViewHolder holder = new ImageViewHolder(view);
                holder.image = view.findViewById(R.id.image);
                return holder;
            }
            case 1: {
                View view = ViewUtils.inflate(parent, R.layout.items_preview_gif_bg, parent, false);
                GifViewHolder holder = new GifViewHolder(view);
                holder.thumbnail = view.findViewById(2131362138);
                holder.selectedIcon = view.findViewById(R.id.selectedIcon);
                holder.itemLayout = view.findViewById(R.id.itemLayout);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AppConfig.getScreenWidth(this.activity) / 3, AppConfig.getScreenWidth(this.activity) / 3);
                return holder;
            }
            // 6 is the image search's grid of OnlineItem, in the background cell.
            case 6:
            // Types 6 and 0 share this holder and layout, but onBindViewHolder binds them
            // differently.
            case 0: {
                View view = ViewUtils.inflate(parent, R.layout.items_preview_bg, parent, false);
                BackgroundViewHolder holder = new BackgroundViewHolder(view);
                holder.thumbnail = view.findViewById(R.id.thumbnail);
                holder.selectedIcon = view.findViewById(R.id.selectedIcon);
                holder.itemLayout = view.findViewById(R.id.itemLayout);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(AppConfig.getScreenWidth(this.activity) / 3, AppConfig.getScreenWidth(this.activity) / 3);
                return holder;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.type) {
            case 3:
                TextViewHolder holder3 = (TextViewHolder) holder;
                String fontName = (String) items.get(position);
                String path3 = AppConfig.path;
                // The element is a file name under the assets fonts folder; for example "x.ttf"
                // loads "fonts/x.ttf". A missing asset makes createFromAsset fail during the bind.
                holder3.label.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/" + fontName));
                // A fresh Random on every bind gives an opaque colour with alpha 255, so the same
                // font row can change colour each time it is rebound after scrolling.
                Random rnd = new Random();
                int color = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
                holder3.container.setBackgroundColor(color);
                holder3.container.setOnClickListener(new MultiClickListener(2, MediaGridAdapter.this, fontName));
                return;
            case 2:
                PreviewViewHolder holder2 = (PreviewViewHolder) holder;
                // The element is a local file path, wrapped as a file Uri for Glide; the listener
                // gets code 1.
                Glide.with(activity).load(Uri.fromFile(new File((String) items.get(position)))).into(holder2.thumbnail);
                holder2.container.setOnClickListener(new ItemClickListener(MediaGridAdapter.this, position, 1));
                return;
            case 4:
                ThumbViewHolder holder4 = (ThumbViewHolder) holder;
                Glide.with(activity).load(Uri.fromFile(new File((String) items.get(position)))).into(holder4.thumbnail);
                // The binding is the same as type 2, but the listener code is 5, so clicks from
                // this grid can be told apart.
                holder4.container.setOnClickListener(new ItemClickListener(MediaGridAdapter.this, position, 5));
                return;
            default:
                ImageViewHolder holder5 = (ImageViewHolder) holder;
                String path5 = AppConfig.path;
                String uri = "snow/" + (String) items.get(position);
                Glide.with(activity).load(Uri.parse("file:///android_asset/" + uri)).into(holder5.image);
                holder5.image.setOnClickListener(new ItemClickListener(MediaGridAdapter.this, position, 6));
                return;
            case 1:
                GifViewHolder holder1 = (GifViewHolder) holder;
                // Visibility is set on both paths because a recycled holder keeps the previous
                // row's state; it shows only when the item can still be downloaded.
                if (((OnlineItem) items.get(position)).canDownload) {
                    holder1.selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    holder1.selectedIcon.setVisibility(View.GONE);
                }
                Glide.with(activity).load(((OnlineItem) items.get(position)).previewUrl).into(holder1.thumbnail);
                // The icon and the whole cell both get OnlineGifClickListener. Its two codes
                // behave the same, so either tap starts the same download check.
                holder1.selectedIcon.setOnClickListener(new OnlineGifClickListener(this, position, 0));
                holder1.itemLayout.setOnClickListener(new OnlineGifClickListener(this, position, 1));
                return;
            // Type 6 leaves selectedIcon as the layout has it, and sends cell clicks to
            // ItemClickListener with code 7 instead of a download listener.
            case 6:
                BackgroundViewHolder holder6 = (BackgroundViewHolder) holder;
                Glide.with(activity).load(((OnlineItem) items.get(position)).previewUrl).into(holder6.thumbnail);
                holder6.itemLayout.setOnClickListener(new ItemClickListener(MediaGridAdapter.this, position, 7));
                return;
            case 0:
                BackgroundViewHolder holder0 = (BackgroundViewHolder) holder;
                if (((OnlineItem) items.get(position)).canDownload) {
                    holder0.selectedIcon.setVisibility(View.VISIBLE);
                } else {
                    holder0.selectedIcon.setVisibility(View.GONE);
                }
                Glide.with(activity).load(((OnlineItem) items.get(position)).previewUrl).into(holder0.thumbnail);
                // This mirrors type 1, but with the background download listener.
                holder0.selectedIcon.setOnClickListener(new OnlineBgClickListener(this, position, 0));
                holder0.itemLayout.setOnClickListener(new OnlineBgClickListener(this, position, 1));
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (this.type) {
            case 3:
                TextViewHolder holder3 = (TextViewHolder) holder;
                super.onViewRecycled((TextViewHolder) holder3);
                return;
            case 2:
                PreviewViewHolder holder2 = (PreviewViewHolder) holder;
                super.onViewRecycled((PreviewViewHolder) holder2);
                return;
            case 4:
                ThumbViewHolder holder4 = (ThumbViewHolder) holder;
                super.onViewRecycled((ThumbViewHolder) holder4);
                return;
            case 5:
                ImageViewHolder holder5 = (ImageViewHolder) holder;
                super.onViewRecycled((ImageViewHolder) holder5);
                return;
            default:
                super.onViewRecycled(holder);
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.type) {
            case 3:
                return items.size();
            case 2:
                return items.size();
            case 4:
                return items.size();
            case 5:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final long getItemId(int position) {
        switch (this.type) {
            case 0:
                return position;
            case 1:
                return position;
            default:
                return super.getItemId(position);
        }
    }
}
