// Stand-in for Glide's CenterCrop transformation (renamed).
package app.transform;

public class CropTransformation {
}
