package com.work.cardinfo.callback;

import com.work.cardinfo.feature.MainActivity;

/**
 * Told by the feedback player when a read's feedback has started and no words will bring the
 * screen home: the activity returns home after TIMEOUT.
 */
public class FeedbackListener {
  public static final long TIMEOUT = 5000L;

  public final MainActivity activity;

  public FeedbackListener(MainActivity activity) {
    this.activity = activity;
  }

  public void onFeedback() {
    activity.handler.postDelayed(activity.timeoutRunnable, TIMEOUT);
  }
}
