/*
 * Backs a grid of file paths: each cell is a square image view a third of the screen width wide,
 * filled with a video thumbnail for MP4 paths or a decoded image for the rest.
 */
package brivador.textonvideo.intromaker.introtext;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid of the gallery's GIFs and videos: a GIF shows its first frame, a video its thumbnail.
 */
public class GalleryAdapter extends BaseAdapter {
    final Context context;
    final ArrayList<String> paths;

    public GalleryAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    /** Drops the item at position (its file was deleted in the viewer). */
    public void removeItem(int position) {
        // Position must be within the list or remove throws; since ids are positions, every item
        // after the removed one gets a new id.
        paths.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view when it is an ImageView, so only size, scale and bitmap are set
        // again.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // On a 1080-pixel-wide screen each cell is 360 by 360 px; integer division drops any
        // remainder.
        int size = context.getResources().getDisplayMetrics().widthPixels / 3;
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String path = paths.get(position);
        // Any path containing ".mp4" anywhere counts as a video; a null thumbnail leaves the cell
        // empty.
        if (path.contains(".mp4")) {
            imageView.setImageBitmap(ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND));
        } else {
            // Other files are decoded at full size on the calling thread; for a GIF this gives its
            // first frame, and a file that cannot be decoded gives null and an empty cell.
            imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        }
        return imageView;
    }
}
