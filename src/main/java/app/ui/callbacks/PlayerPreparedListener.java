/*
 * Once a media player is prepared, mutes both channels, starts playback and loops it. Every mode
 * value runs the same three steps.
 */
package app.ui.callbacks;

import android.media.MediaPlayer;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
  public final int mode;

  public PlayerPreparedListener(int mode) {
    this.mode = mode;
  }

  @Override
  public final void onPrepared(MediaPlayer player) {
    switch (this.mode) {
      case 0: {
        // Volume is zeroed before start so no sound is heard when playback begins.
        player.setVolume(0.0f, 0.0f);
        player.start();
        player.setLooping(true);
        break;
      }
      default: {
        player.setVolume(0.0f, 0.0f);
        player.start();
        player.setLooping(true);
      }
    }
  }
}
