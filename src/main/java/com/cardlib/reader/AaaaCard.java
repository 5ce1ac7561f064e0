package com.cardlib.reader;

import android.nfc.tech.IsoDep;

import com.cardlib.core.ApduUtil;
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
      byte[] command = CommandAPDU.dddd();
      for (int index = 1; index <= 255; index++) {
        command[2] = (byte) index;
        byte[] record = tag.transceive(command);
        if (!ApduUtil.isSuccess(record) || record.length < Records.SIZE + 2) {
          break;
        }
        transactions.add(Records.parse(record, 0));
      }
      Collections.sort(transactions);
      histories = transactions;
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return true;
  }
}
