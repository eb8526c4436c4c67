// Stand-in for the image picker library's grid adapter (renamed): the selected images.
package gallery;

import java.util.ArrayList;

public class ImageAdapter {
    public final ArrayList selectedImages = new ArrayList();
    public Runnable onChanged;

    public void notifyChanged() {
        if (onChanged != null) {
            onChanged.run();
        }
    }
}
