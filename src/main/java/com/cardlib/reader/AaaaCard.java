package com.cardlib.reader;

import android.nfc.tech.IsoDep;

import com.cardlib.model.CardInfo;
import com.galvizo.utilities.CommandAPDU;

import app.card.model.history.CardTransaction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads an AAAA card: the purse (cccc: eight bytes of number, then the balance, four bytes
 * little-endian) and the history, one 16-byte record per dddd with P1 = 1, 2, ... Every entry
 * keeps its day; the caller shows it once per day.
 */
public class AaaaCard extends CardInfo {
  public final IsoDep tag;

  public AaaaCard(IsoDep tag) {
    this.tag = tag;
  }

  /**
   * Only the purse decides the result; histories is never null.
   */
  public boolean read() {
    try {
      if (!Records.readPurse(this, tag.transceive(CommandAPDU.cccc()))) {
        return false;
      }
    }
    catch (IOException ex) {
      ex.printStackTrace();
      return false;
    }
    try {
      List<CardTransaction> transactions = new ArrayList<>();
      Records.readRecords(tag, CommandAPDU.dddd(), transactions);
      Collections.sort(transactions);
      histories = transactions;
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return true;
  }
}
