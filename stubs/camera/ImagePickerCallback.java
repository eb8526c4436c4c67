// Stand-in for the image picker library's camera view callback (renamed).
package camera;

public interface ImagePickerCallback {
    void launchCamera();
}
