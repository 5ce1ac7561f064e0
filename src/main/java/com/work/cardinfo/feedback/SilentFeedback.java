package com.work.cardinfo.feedback;

import android.content.Context;
import android.os.Vibrator;

/**
 * The feedback in vibrate or silent ringer mode: a short vibration instead of sound.
 */
public class SilentFeedback {
  public Vibrator vibrator;

  public void vibrate(Context context) {
    vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    vibrator.vibrate(300L);
  }

  public void stop() {
    if (vibrator != null) {
      vibrator.cancel();
    }
  }
}
