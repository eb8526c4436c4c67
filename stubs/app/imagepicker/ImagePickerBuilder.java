// Stand-in for the image picker library's ImagePicker builder (renamed): starts the picker (or its camera) for a result.
package app.imagepicker;

import android.app.Activity;
import android.content.Intent;

import app.model.ImagePickerConfig;
import brivador.textonvideo.animated.animatedtext.imagepicker.ui.imagepicker.ImagePickerActivity;

public class ImagePickerBuilder {
    public Activity activity;
    public Object config = new ImagePickerConfig();

    public ImagePickerBuilder(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        ImagePickerConfig pickerConfig = (ImagePickerConfig) config;
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        if (pickerConfig.cameraOnly) {
            intent.setClassName(activity, "brivador.textonvideo.animated.animatedtext.imagepicker.ui.camera.CameraActivty");
        }
        intent.putExtra("ImagePickerConfig", pickerConfig);
        activity.startActivityForResult(intent, pickerConfig.requestCode);
    }
}
