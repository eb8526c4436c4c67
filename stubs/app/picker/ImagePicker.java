// Stand-in for Matisse's Matisse entry point (renamed).
package app.picker;

import android.app.Activity;

import app.picker.request.SelectionBuilder;

public class ImagePicker {
    /**
     * Matisse keeps the activity through a weak reference, but this stub holds it strongly.
     */
    public final Activity activity;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public SelectionBuilder choose(java.util.Set mimeTypes) {
        return new SelectionBuilder(activity, mimeTypes);
    }
}
