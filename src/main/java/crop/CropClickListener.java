package crop;

import android.view.View;

import brivador.textonvideo.animated.animatedtext.imagecrop.CropActivity;

/** R8 lambda group of CropActivity: kind 0 is the "done" button, which crops and saves. */
public final class CropClickListener implements View.OnClickListener {
    public final CropActivity owner;
    public final int kind;

    public CropClickListener(CropActivity owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (CropFragment.current != null) {
            CropFragment.current.cropAndSaveImage();
        }
    }
}
