// Stand-in for the image picker library's picked-images callback (renamed).
package picker;

import java.util.ArrayList;

public interface PickListener {
    void onImagesPicked(ArrayList images);
}
