/*
 * Restarts the share screen's video each time playback completes, so the video loops. Both switch
 * branches call start, so the mode given at construction does not change this.
 */
package legend.listeners;

import android.media.MediaPlayer;

import brivador.textonvideo.animated.animatedtext.ui.legend.ShareLegendActivity;

public final class ReplayOnCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final ShareLegendActivity activity;

    public ReplayOnCompletionListener(ShareLegendActivity shareLegendActivity, int mode) {
        this.mode = mode;
        this.activity = shareLegendActivity;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.mode) {
            case 0:
                this.activity.videoView.start();
                return;
            default:
                this.activity.videoView.start();
                return;
        }
    }
}
