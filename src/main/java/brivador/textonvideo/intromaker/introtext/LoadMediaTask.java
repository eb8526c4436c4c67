package brivador.textonvideo.intromaker.introtext;

import android.content.Intent;
import android.os.AsyncTask;

/**
 * Lists the gallery's files off the main thread, then shows them in the grid; a tapped item opens
 * its viewer (request 111 for a GIF, 112 for a video), which may delete it.
 */
public class LoadMediaTask extends AsyncTask<Void, Void, Void> {
    final TextMyImageActivity activity;

    public LoadMediaTask(TextMyImageActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        activity.loadMediaFiles();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.adapter = new GalleryAdapter(activity, activity.mediaPaths);
        activity.galleryGrid.setAdapter(activity.adapter);
        activity.galleryGrid.setOnItemClickListener((parent, view, position, id) -> {
            boolean gif = activity.extension.equals("gif");
            Intent intent = new Intent(activity, gif ? TextShowGifActivity.class : TextShowVideoActivity.class);
            intent.putExtra("path", activity.mediaPaths.get(position));
            intent.putExtra("show", true);
            activity.selectedPosition = position;
            activity.startActivityForResult(intent, gif ? 111 : 112);
        });
    }
}
