/*
 * Opens a single-select, folder-grouped image picker from the intro screen when a view is clicked,
 * but only in mode 0; clicks in any other mode do nothing.
 */
package app.ui.callbacks;

import android.view.View;

import brivador.textonvideo.animated.animatedtext.ui.activities.IntroActivity;

import app.model.ImagePickerConfig;
import app.picker.ImagePickerBuilder;

public final class IntroButtonListener implements View.OnClickListener {
    public final int mode;
    public final IntroActivity activity;

    public IntroButtonListener(IntroActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: intro(v, activity); return;
        }
    }

    // Configures and opens the image picker.
    private void intro(View view, IntroActivity activity) {
        ImagePickerBuilder helper = new ImagePickerBuilder(activity);
        // Every config field has to be set before start, which launches the picker from this
        // configuration: no camera, maxSize 10, a number indicator, a done button and request code
        // 100.
        helper.activity = activity;
        ((ImagePickerConfig) helper.config).folderMode = true;
        ((ImagePickerConfig) helper.config).multipleMode = false;
        ((ImagePickerConfig) helper.config).folderTitle = "Album";
        ((ImagePickerConfig) helper.config).showCamera = false;
        ((ImagePickerConfig) helper.config).maxSize = 10;
        ((ImagePickerConfig) helper.config).showNumberIndicator = true;
        ((ImagePickerConfig) helper.config).toolbarColor = "#060420";
        ((ImagePickerConfig) helper.config).showDoneButton = true;
        ((ImagePickerConfig) helper.config).requestCode = 100;
        ((ImagePickerConfig) helper.config).selectionEnabled = true;
        // debugMode is a static field, so this setting reaches every picker in the process, not
        // just this builder.
        ImagePickerConfig.debugMode = false;
        helper.start();
    }
}
