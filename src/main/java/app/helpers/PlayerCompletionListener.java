/*
 * Releases the shared PlayerHolder's player when playback completes, whichever MediaPlayer
 * reported completion.
 */
package app.helpers;

import android.media.MediaPlayer;

public class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlayerHolder holder;

    public PlayerCompletionListener(PlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        holder.release();
    }
}
