package com.cardlib.reader;

import android.nfc.tech.IsoDep;

import com.cardlib.model.CardInfo;
import com.galvizo.utilities.CommandAPDU;

import app.card.model.history.CardTransaction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a UU card: the purse (uuuu: eight bytes of number, then the balance, four bytes
 * little-endian), and on its own the history, one 16-byte record per uy with P1 = 1, 2, ...
 */
public class UuCard extends CardInfo {
  public final IsoDep tag;

  public UuCard(IsoDep tag) {
    this.tag = tag;
  }

  public boolean read() {
    try {
      return Records.readPurse(this, tag.transceive(CommandAPDU.uuuu()));
    }
    catch (IOException ex) {
      ex.printStackTrace();
      return false;
    }
  }

  /**
   * Records up to the first one the card refuses, newest first with one day header per day; a
   * failing read keeps what came before it.
   */
  public List<CardTransaction> readHistories() {
    List<CardTransaction> transactions = new ArrayList<>();
    try {
      Records.readRecords(tag, CommandAPDU.uy(), transactions);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    histories = Records.byDay(transactions);
    return histories;
  }
}
