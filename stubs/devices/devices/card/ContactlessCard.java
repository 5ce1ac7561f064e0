/*
 * Stand-in for a contactless card (a device; stubs/devices): it has its own number, balance and
 * history entries and answers the commands the app sends it, each card type in its own encoding
 * (IsoDepCard, FelicaCard). It is reached through Robolectric's NFC: tag() makes a mock Tag of its
 * technologies, present() hands that tag to the reader-mode callback, and the shadows CardIsoDep
 * and CardNfcF (register them with @Config(shadows = ...)) pass every transceive to the card.
 */
package devices.card;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.shadows.ShadowNfcAdapter;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ContactlessCard {
  private static final Map<String, ContactlessCard> CARDS = new HashMap<>();

  private static long serial;

  /** The tag id; a FeliCa card's IDm. */
  public final byte[] id = ByteBuffer.allocate(8).putLong(0x0123000000000000L + ++serial).array();

  public final String number;

  public final long balance;

  public final List<Entry> entries;

  /** When set, the card answers its probe (ISO-DEP) or polling (NFC-F), then fails. */
  public boolean failing;

  protected ContactlessCard(String number, long balance, Entry... entries) {
    this.number = number;
    this.balance = balance;
    this.entries = Arrays.asList(entries);
  }

  public abstract byte[] transceive(byte[] command) throws IOException;

  /** Its technologies (TagTechnology codes) and the extras of each. */
  protected abstract int[] technologies();

  protected abstract Bundle[] extras();

  public Tag tag() {
    CARDS.put(Arrays.toString(id), this);
    return Tag.createMockTag(id, technologies(), extras(), 0L);
  }

  public static ContactlessCard of(Tag tag) {
    return CARDS.get(Arrays.toString(tag.getId()));
  }

  /**
   * Holds the card to the device: its tag goes to the reader-mode callback, then the main looper
   * runs what is due (the read's result).
   */
  public void present(Context context) {
    shadowOf(NfcAdapter.getDefaultAdapter(context)).dispatchTagDiscovered(tag());
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** A device with NFC, switched on; before the activity starts. */
  public static void switchOnNfc(Context context) {
    ShadowNfcAdapter.setNfcHardwareExists(true);
    shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
    shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(true);
  }

  /**
   * A card of the given type (NN, QW, UU, AAAA, MGAA, BTTT or NFC-F) with a top-up and two payments
   * over two days, newest first.
   */
  public static ContactlessCard sample(String type) {
    Entry[] entries = {
        new Entry(at(2024, 5, 2, 7, 15), 1, 3500, 66500, 3),
        new Entry(at(2024, 5, 1, 12, 45), 1, 5000, 70000, 2),
        new Entry(at(2024, 5, 1, 8, 30), 0, 50000, 75000, 1) };
    if (type.equals("NFC-F")) {
      return new FelicaCard("0123456789012345", 66500, entries);
    }
    return new IsoDepCard(type, "1234567812345678", 66500, entries);
  }

  public static Date at(int year, int month, int day, int hour, int minute) {
    Calendar calendar = Calendar.getInstance();
    calendar.clear();
    calendar.set(year, month - 1, day, hour, minute);
    return calendar.getTime();
  }

  /**
   * One history entry: when (null: an empty record), type (0 top-up, 1 payment), amount, the
   * balance after it, and the terminal's code.
   */
  public static class Entry {
    public final Date when;

    public final int type;

    public final int amount;

    public final int balanceAfter;

    public final int terminal;

    public Entry(Date when, int type, int amount, int balanceAfter, int terminal) {
      this.when = when;
      this.type = type;
      this.amount = amount;
      this.balanceAfter = balanceAfter;
      this.terminal = terminal;
    }
  }

  static byte[] concat(byte[]... parts) {
    ByteBuffer buffer = ByteBuffer.allocate(Arrays.stream(parts).mapToInt(part -> part.length).sum());
    for (byte[] part : parts) {
      buffer.put(part);
    }
    return buffer.array();
  }

  static byte[] hex(String digits) {
    byte[] bytes = new byte[digits.length() / 2];
    for (int index = 0; index < bytes.length; index++) {
      bytes[index] = (byte) Integer.parseInt(digits.substring(2 * index, 2 * index + 2), 16);
    }
    return bytes;
  }

  static byte[] littleEndian(long value) {
    return new byte[] { (byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24) };
  }

  static byte[] bigEndian(long value) {
    return new byte[] { (byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value };
  }
}
