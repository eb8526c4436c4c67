// Stand-in for Matisse's SelectionCreator (renamed): starts the image picker screen for a result.
package app.picker.request;

import android.app.Activity;
import android.content.Intent;

import app.model.ImagePickerConfig;
import app.picker.spec.SelectionOptions;
import brivador.textonvideo.animated.animatedtext.imagepicker.ui.imagepicker.ImagePickerActivity;

public class SelectionBuilder {
    public final Activity activity;
    public final Object spec = new SelectionOptions();

    public SelectionBuilder(Activity activity, java.util.Set mimeTypes) {
        this.activity = activity;
        ((SelectionOptions) spec).mimeTypes = mimeTypes;
    }

    public void applyDefaults() {
        SelectionOptions options = (SelectionOptions) spec;
        options.countable = false;
        options.maxSelectable = 1;
    }

    public void forResult(int requestCode) {
        ImagePickerConfig config = new ImagePickerConfig();
        config.multipleMode = !((SelectionOptions) spec).singleMode;
        config.maxSize = ((SelectionOptions) spec).maxSelectable;
        config.requestCode = requestCode;
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtra("ImagePickerConfig", config);
        activity.startActivityForResult(intent, requestCode);
    }
}
