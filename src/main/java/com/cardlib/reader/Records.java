package com.cardlib.reader;

import android.nfc.tech.IsoDep;

import com.cardlib.core.ApduUtil;
import com.cardlib.model.CardInfo;

import app.card.model.history.CardTransaction;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The history record of the QW, UU and AAAA cards, 16 bytes: the time as six BCD bytes
 * ddMMyyHHmmss, the type (0 top-up, 1 payment), the amount and the balance after it (four bytes
 * each, little-endian), and one unused byte.
 */
final class Records {
  static final int SIZE = 16;

  /**
   * The record at offset. A time that is not BCD throws ParseException.
   */
  static CardTransaction parse(byte[] data, int offset) throws ParseException {
    Date date = new SimpleDateFormat("ddMMyyHHmmss").parse(ApduUtil.toHex(Arrays.copyOfRange(data, offset, offset + 6)));
    int type = data[offset + 6];
    CardTransaction item = new CardTransaction();
    item.timestamp = date;
    item.dateHeader = new SimpleDateFormat("dd MMMM yyyy").format(date);
    item.time = new SimpleDateFormat("HH:mm").format(date);
    item.type = type;
    item.typeName = type == 1 ? "Payment" : "Topup";
    item.amount = littleEndian(data, offset + 7);
    return item;
  }

  /**
   * One record per command with P1 = 1, 2, ... into transactions, up to the first one the card
   * refuses; what came before a failing read stays in transactions.
   */
  static void readRecords(IsoDep tag, byte[] command, List<CardTransaction> transactions) throws IOException, ParseException {
    for (int index = 1; index <= 255; index++) {
      command[2] = (byte) index;
      byte[] record = tag.transceive(command);
      if (!ApduUtil.isSuccess(record) || record.length < SIZE + 2) {
        break;
      }
      transactions.add(parse(record, 0));
    }
  }

  /**
   * The number (eight bytes) and the balance (four bytes little-endian) of a purse reply; false
   * when the reply is no purse.
   */
  static boolean readPurse(CardInfo card, byte[] purse) {
    if (!ApduUtil.isSuccess(purse) || purse.length < 14) {
      return false;
    }
    card.cardNumber = ApduUtil.toHex(purse, 8);
    card.balance = littleEndian(purse, 8) & 0xFFFFFFFFL;
    return true;
  }

  static int littleEndian(byte[] data, int offset) {
    return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16
        | (data[offset + 3] & 0xFF) << 24;
  }

  /**
   * Newest first, with the day shown only above the first entry of each day.
   */
  static List<CardTransaction> byDay(List<CardTransaction> items) {
    Collections.sort(items);
    String lastDate = "";
    for (CardTransaction item : items) {
      if (lastDate.equals(item.dateHeader)) {
        item.dateHeader = null;
        continue;
      }
      lastDate = item.dateHeader;
    }
    return items;
  }
}
