package com.work.cardinfo.feedback;

/**
 * The feedback that follows a read card: MainActivity's scheduler, started by CardDisplayTask.
 */
public interface FeedbackPlayer {
  void play(long balance);
}
