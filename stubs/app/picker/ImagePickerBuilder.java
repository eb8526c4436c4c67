// Stand-in for the image picker library's ImagePicker builder (renamed copy).
package app.picker;

import android.app.Activity;

public class ImagePickerBuilder extends app.imagepicker.ImagePickerBuilder {
    public ImagePickerBuilder(Activity activity) {
        super(activity);
    }
}
