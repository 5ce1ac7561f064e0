package app.cardinfo.callback;

import com.work.cardinfo.feature.MainActivity;

import app.helpers.Host;

/**
 * The host of the balance read in words (PlaybackSequence.host): MainActivity, whose screen
 * returns home when the words end.
 */
public interface TerbilangCallbackHolder extends Host.HostCallback {
  default MainActivity activity() {
    return (MainActivity) this;
  }
}
