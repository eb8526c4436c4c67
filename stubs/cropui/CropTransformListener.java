// Stand-in for uCrop's fragment transform listener (renamed): belongs to the crop fragment, whose angle label it shows.
package cropui;

public class CropTransformListener implements cropview.TransformListener {
    public final crop.CropFragment fragment;

    public CropTransformListener(crop.CropFragment fragment) {
        this.fragment = fragment;
    }
}
