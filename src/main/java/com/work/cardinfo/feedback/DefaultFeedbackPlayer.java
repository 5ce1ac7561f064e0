package com.work.cardinfo.feedback;

import android.media.MediaPlayer;

import com.work.cardinfo.R;
import com.work.cardinfo.callback.FeedbackListener;
import com.work.cardinfo.feature.MainActivity;

import app.helpers.PlaybackSequence;
import app.helpers.PlayerCompletionListener;
import app.helpers.PlayerHolder;
import app.util.MiscUtilsKt;

import app.helpers.Prefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the feedback of a read: in vibrate or silent ringer mode the activity's SilentFeedback
 * vibrates; with is_terbilang on, the balance is read in words (one sound per word of
 * MiscUtilsKt.numberToWords, res/raw/<word>), one after the other, and the last one brings the
 * screen home (PlaybackSequence); otherwise a beep plays. Whenever no words play, the listener
 * schedules the return home.
 */
public class DefaultFeedbackPlayer implements FeedbackPlayer {
  public final MainActivity activity;

  public FeedbackListener listener;

  public final PlayerHolder beep = new PlayerHolder();

  public final PlaybackSequence words;

  public DefaultFeedbackPlayer(MainActivity activity) {
    this.activity = activity;
    words = new PlaybackSequence(activity);
    words.host = activity;
  }

  @Override
  public void play(long balance) {
    stop();
    if (activity.alertHelper != null) {
      activity.alertHelper.vibrate(activity);
    }
    else if (Prefs.getBoolean("is_terbilang")) {
      // MediaPlayer.create gives null for a sound it cannot play; such a word is left out.
      List<MediaPlayer> players = new ArrayList<>();
      for (String word : MiscUtilsKt.numberToWords((int) balance).trim().split(" ")) {
        int sound = activity.getResources().getIdentifier(word, "raw", activity.getPackageName());
        MediaPlayer player = sound == 0 ? null : MediaPlayer.create(activity, sound);
        if (player != null) {
          players.add(player);
        }
      }
      if (!players.isEmpty()) {
        words.players = players.toArray(new MediaPlayer[0]);
        words.totalCount = players.size();
        for (int index = 0; index < players.size(); index++) {
          final MediaPlayer next = index + 1 < players.size() ? players.get(index + 1) : null;
          players.get(index).setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
              if (next != null) {
                next.start();
              }
              words.onCompletion(player);
            }
          });
        }
        players.get(0).start();
        return;
      }
    }
    else {
      beep.player = MediaPlayer.create(activity, R.raw.beep);
      if (beep.player != null) {
        beep.player.setOnCompletionListener(new PlayerCompletionListener(beep));
        beep.player.start();
      }
    }
    listener.onFeedback();
  }

  public void stop() {
    beep.release();
    words.releaseAll();
  }
}
