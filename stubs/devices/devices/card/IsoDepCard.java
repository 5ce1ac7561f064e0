/*
 * Stand-in for an ISO-DEP card of one type (a device; stubs/devices, see ContactlessCard): NN, QW,
 * UU, AAAA, MGAA or BTTT. It tells the card-lib's placeholder commands apart by comparing them
 * with CommandAPDU's (P1 aside, which carries a record number), answers its own type's probe with
 * 90 00 and the others' with 6A 82, and its type's reads from its number, balance and entries.
 */
package devices.card;

import android.nfc.TagLostException;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import com.galvizo.utilities.CommandAPDU;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class IsoDepCard extends ContactlessCard {
  static final byte[] OK = { (byte) 0x90, 0x00 };

  static final byte[] NOT_FOUND = { 0x6A, (byte) 0x82 };

  static final byte[] NO_RECORD = { 0x6A, (byte) 0x83 };

  static final String[] PROBED = { "NN", "QW", "UU", "AAAA", "MGAA" };

  public final String type;

  /** The probes it answers with 90 00: its type's (BTTT has none); a test may add another. */
  public final List<byte[]> probes = new ArrayList<>();

  /** NN only: the history in 24-byte pages (itrbnw) instead of ten records (itrb). */
  public boolean paged;

  private int page;

  public IsoDepCard(String type, String number, long balance, Entry... entries) {
    super(number, balance, entries);
    this.type = type;
    if (!type.equals("BTTT")) {
      probes.add(probe(type));
    }
  }

  public static byte[] probe(String type) {
    switch (type) {
      case "NN": return CommandAPDU.nn();
      case "QW": return CommandAPDU.qw();
      case "UU": return CommandAPDU.uu();
      case "AAAA": return CommandAPDU.aaaa();
      default: return CommandAPDU.mgaa();
    }
  }

  static boolean is(byte[] command, byte[] known) {
    if (command.length != known.length) {
      return false;
    }
    for (int index = 0; index < known.length; index++) {
      if (index != 2 && command[index] != known[index]) {
        return false;
      }
    }
    return true;
  }

  @Override
  public byte[] transceive(byte[] command) throws IOException {
    for (String probed : PROBED) {
      if (is(command, probe(probed))) {
        for (byte[] probe : probes) {
          if (is(command, probe)) {
            return OK;
          }
        }
        return NOT_FOUND;
      }
    }
    if (failing) {
      throw new TagLostException("Tag was lost.");
    }
    int index = (command[2] & 0xFF) - 1;
    Entry entry = index >= 0 && index < entries.size() ? entries.get(index) : null;
    if (type.equals("NN") && is(command, CommandAPDU.mm())) {
      byte[] issuer = new byte[10];
      issuer[9] = (byte) (paged ? 0x02 : 0x01);
      return concat(hex(number), issuer, OK);
    }
    if (type.equals("NN") && is(command, CommandAPDU.iu())) {
      return concat(littleEndian(balance), OK);
    }
    if (type.equals("NN") && is(command, CommandAPDU.itrb())) {
      return entry == null ? NO_RECORD : concat(time(entry), new byte[4], new byte[] { (byte) (index + 1), 0 },
          bigEndian(entry.type == 1 ? 0x120 : 0x100), littleEndian(entry.amount), littleEndian(entry.balanceAfter), OK);
    }
    if (type.equals("NN") && is(command, CommandAPDU.itrbnw())) {
      return entry == null ? NO_RECORD : concat(time(entry), new byte[8], new byte[] { (byte) (entry.type == 1 ? 0x02 : 0x01), 0 },
          littleEndian(entry.amount), littleEndian(entry.balanceAfter), OK);
    }
    if (type.equals("QW") && is(command, CommandAPDU.aa())) {
      return concat(hex(number), OK);
    }
    if (type.equals("QW") && is(command, CommandAPDU.bbbb())) {
      return concat(littleEndian(balance), OK);
    }
    if (type.equals("QW") && (is(command, CommandAPDU.hbz()) || is(command, CommandAPDU.nextbz()))) {
      // three records a page
      page = is(command, CommandAPDU.hbz()) ? 0 : page + 1;
      byte[] records = new byte[0];
      for (int next = 3 * page; next < Math.min(3 * page + 3, entries.size()); next++) {
        records = concat(records, record(entries.get(next)));
      }
      return concat(records, OK);
    }
    if (type.equals("UU") && is(command, CommandAPDU.uuuu()) || type.equals("AAAA") && is(command, CommandAPDU.cccc())) {
      return concat(hex(number), littleEndian(balance), OK);
    }
    if (type.equals("UU") && is(command, CommandAPDU.uy()) || type.equals("AAAA") && is(command, CommandAPDU.dddd())) {
      return entry == null ? NO_RECORD : concat(record(entry), OK);
    }
    if (type.equals("MGAA") && is(command, CommandAPDU.mgbb())) {
      return concat(new byte[2], hex(number), OK);
    }
    if (type.equals("MGAA") && is(command, CommandAPDU.mgcc())) {
      return concat(littleEndian(balance), OK);
    }
    if (type.equals("BTTT") && is(command, CommandAPDU.bttt())) {
      return concat(new byte[8], hex(number), OK);
    }
    if (type.equals("BTTT") && is(command, CommandAPDU.hhhh())) {
      return concat(bigEndian(balance), OK);
    }
    // instruction not supported
    return new byte[] { 0x6D, 0x00 };
  }

  /** The QW, UU and AAAA record: BCD time, type, amount and balance after (little-endian), 0. */
  static byte[] record(Entry entry) {
    return concat(time(entry), new byte[] { (byte) entry.type }, littleEndian(entry.amount),
        littleEndian(entry.balanceAfter), new byte[1]);
  }

  static byte[] time(Entry entry) {
    return hex(new SimpleDateFormat("ddMMyyHHmmss").format(entry.when));
  }

  @Override
  protected int[] technologies() {
    return new int[] { TagTechnology.ISO_DEP, TagTechnology.NFC_A };
  }

  @Override
  protected Bundle[] extras() {
    return new Bundle[] { new Bundle(), new Bundle() };
  }
}
