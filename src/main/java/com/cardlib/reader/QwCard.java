package com.cardlib.reader;

import android.nfc.tech.IsoDep;

import com.cardlib.core.ApduUtil;
import com.cardlib.model.CardInfo;
import com.galvizo.utilities.CommandAPDU;

import app.card.model.history.CardTransaction;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a QW card: its number (aa), its balance (bbbb, four bytes little-endian) and its history,
 * pages of 16-byte records (hbz for the first page, nextbz for each next one) until a page holds
 * no record. The history comes newest first with one day header per day.
 */
public class QwCard extends CardInfo {
  public final IsoDep tag;

  public QwCard(IsoDep tag) {
    this.tag = tag;
  }

  /**
   * Only the number and the balance decide the result; a history that fails to read stays empty.
   */
  public boolean read() {
    try {
      byte[] numberResponse = tag.transceive(CommandAPDU.aa());
      byte[] balanceResponse = tag.transceive(CommandAPDU.bbbb());
      if (!ApduUtil.isSuccess(numberResponse) || !ApduUtil.isSuccess(balanceResponse) || balanceResponse.length < 6) {
        return false;
      }
      cardNumber = ApduUtil.toHex(numberResponse, numberResponse.length - 2);
      balance = Records.littleEndian(balanceResponse, 0) & 0xFFFFFFFFL;
    }
    catch (IOException ex) {
      ex.printStackTrace();
      return false;
    }
    try {
      List<CardTransaction> transactions = new ArrayList<>();
      byte[] page = tag.transceive(CommandAPDU.hbz());
      // The page count is bounded as the P1 of the other histories is.
      for (int count = 0; count < 256 && ApduUtil.isSuccess(page) && page.length >= Records.SIZE + 2; count++) {
        for (int offset = 0; offset + Records.SIZE <= page.length - 2; offset += Records.SIZE) {
          transactions.add(Records.parse(page, offset));
        }
        page = tag.transceive(CommandAPDU.nextbz());
      }
      histories = Records.byDay(transactions);
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return true;
  }
}
