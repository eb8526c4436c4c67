// Stand-in for uCrop's ZoomImageToPosition runnable (renamed): zooms the view to its target scale in one step.
package zoom;

import com.yalantis.ucrop.view.GestureCropImageView;

public class ZoomAnimation implements Runnable {
    public final GestureCropImageView view;
    public final float oldScale;
    public final float deltaScale;
    public final float destX;
    public final float destY;

    public ZoomAnimation(GestureCropImageView view, float oldScale, float deltaScale, float destX, float destY) {
        this.view = view;
        this.oldScale = oldScale;
        this.deltaScale = deltaScale;
        this.destX = destX;
        this.destY = destY;
    }

    @Override
    public void run() {
        view.i(oldScale + deltaScale, destX, destY);
    }
}
