/*
 * Stand-in for an NFC-F (FeliCa) card (a device; stubs/devices, see ContactlessCard) of system code
 * B7 90, answering the FeliCa frames polling (0x00), request system code (0x0C) and read without
 * encryption (0x06). Its services: the number (0x90B7, ASCII), the balance (0x300B, little-endian)
 * and the history (0x200F), one 16-byte record per entry: the time (seconds since 1970, 4 bytes),
 * the amount (4), the terminal (2), two zero bytes, the type, three zero bytes (big-endian).
 */
package devices.card;

import android.nfc.TagLostException;
import android.nfc.tech.NfcF;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FelicaCard extends ContactlessCard {
  static final byte[] SYSTEM_CODE = { (byte) 0xB7, (byte) 0x90 };

  static final byte[] PMM = { 0x01, 0x20, 0x22, 0x04, 0x27, 0x67, 0x4D, (byte) 0xFF };

  public FelicaCard(String number, long balance, Entry... entries) {
    super(number, balance, entries);
  }

  @Override
  public byte[] transceive(byte[] frame) throws IOException {
    switch (frame[1]) {
      case 0x00:
        if ((frame[2] & frame[3]) == (byte) 0xFF || Arrays.equals(Arrays.copyOfRange(frame, 2, 4), SYSTEM_CODE)) {
          return frame(0x01, id, PMM);
        }
        break;
      case 0x0C:
        return frame(0x0D, id, new byte[] { 1 }, SYSTEM_CODE);
      case 0x06:
        List<byte[]> blocks = blocks((frame[11] & 0xFF) | (frame[12] & 0xFF) << 8);
        int block = frame[15] & 0xFF;
        if (failing || block >= blocks.size()) {
          return frame(0x07, id, new byte[] { 0x01, (byte) 0xA8 });
        }
        return frame(0x07, id, new byte[] { 0, 0, 1 }, blocks.get(block));
      default:
    }
    // no answer
    throw new TagLostException("Tag was lost.");
  }

  List<byte[]> blocks(int service) {
    List<byte[]> blocks = new ArrayList<>();
    if (service == 0x90B7) {
      blocks.add(Arrays.copyOf(number.getBytes(StandardCharsets.US_ASCII), 16));
    }
    else if (service == 0x300B) {
      blocks.add(concat(littleEndian(balance), new byte[12]));
    }
    else if (service == 0x200F) {
      for (Entry entry : entries) {
        blocks.add(entry.when == null ? new byte[16] : concat(bigEndian(entry.when.getTime() / 1000),
            bigEndian(entry.amount), new byte[] { (byte) (entry.terminal >> 8), (byte) entry.terminal, 0, 0, (byte) entry.type },
            new byte[3]));
      }
    }
    return blocks;
  }

  static byte[] frame(int code, byte[]... parts) {
    byte[] body = concat(new byte[] { 0, (byte) code }, concat(parts));
    body[0] = (byte) body.length;
    return body;
  }

  @Override
  protected int[] technologies() {
    return new int[] { TagTechnology.NFC_F };
  }

  @Override
  protected Bundle[] extras() {
    Bundle extras = new Bundle();
    extras.putByteArray(NfcF.EXTRA_SC, SYSTEM_CODE);
    extras.putByteArray(NfcF.EXTRA_PMM, PMM);
    return new Bundle[] { extras };
  }
}
