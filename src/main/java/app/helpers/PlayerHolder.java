/*
 * Owns one MediaPlayer; release frees it and nulls the field, so repeat calls do nothing.
 */
package app.helpers;

import android.media.MediaPlayer;

public class PlayerHolder {
    public MediaPlayer player;
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
