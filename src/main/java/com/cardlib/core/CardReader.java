package com.cardlib.core;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;

import java.io.IOException;
import java.text.SimpleDateFormat;

/**
 * What one card read works with: the context for messages, the callback that gets the result,
 * the ISO-DEP connection of the tag being read, and the day and time formats of the history.
 */
public class CardReader {
  public final Context context;

  public final NfcAdapter.ReaderCallback callback;

  public IsoDep isoDep;

  /** The day shown above the first history entry of that day. */
  public final SimpleDateFormat dayFormat = new SimpleDateFormat("dd MMMM yyyy");

  public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

  public CardReader(Context context, NfcAdapter.ReaderCallback callback) {
    this.context = context;
    this.callback = callback;
  }

  /**
   * Closes the ISO-DEP connection, if there is one; a tag that is already gone is ignored.
   */
  public void close() {
    if (isoDep != null) {
      try {
        isoDep.close();
      }
      catch (IOException ex) {
        ex.printStackTrace();
      }
    }
  }
}
