/*
 * Counts MediaPlayer completions and, once the number finished equals totalCount, has the host's
 * MainActivity run its timeout runnable 1.5 seconds later. A player is released in onCompletion as
 * soon as it finishes. releaseAll releases any players still in the array, resets the completion
 * count and empties the array.
 */
package app.helpers;

import android.content.Context;
import android.media.MediaPlayer;

import com.work.cardinfo.feature.MainActivity;

import app.cardinfo.callback.TerbilangCallbackHolder;

public class PlaybackSequence implements Host, MediaPlayer.OnCompletionListener {
    public MediaPlayer[] players = new MediaPlayer[0];
    /**
     * Checked against totalCount by equality, so it must start at zero for each sequence;
     * releaseAll resets it but leaves totalCount as it is.
     */
    public int completedCount;
    public int totalCount;
    public Context context;

    public HostCallback host;

    public PlaybackSequence(Context c) {
        context = c;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
        completedCount++;
        if (completedCount == totalCount) {
            if (host != null) {
                // The host must be a TerbilangCallbackHolder, or this cast throws
                // ClassCastException.
                MainActivity activity = ((TerbilangCallbackHolder) host).activity();
                activity.handler.postDelayed(activity.timeoutRunnable, 1500L);
            }
        }
    }

    public void releaseAll() {
        completedCount = 0;
        try {
            for (MediaPlayer mp : players) {
                if (mp != null) {
                    try {
                        mp.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        players = new MediaPlayer[0];
    }
}
