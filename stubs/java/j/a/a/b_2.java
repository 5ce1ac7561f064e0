/*
 * Stand-in for the FeliCa library behind j.a.a.* (stubs/; the library is not served): a FeliCa
 * tag spoken to over NfcF.transceive with the FeliCa frames (a length byte, the command code,
 * then its parameters): polling (0x00), request system code (0x0C) and read without encryption
 * (0x06), the last two addressed to the IDm that polling found. Written from MainActivity's calls.
 */
package j.a.a;

import android.nfc.Tag;
import android.nfc.tech.NfcF;

import j.a.a.d.a.SystemCode;
import j.a.a.d.a.d_2;

import java.io.IOException;
import java.util.Arrays;

public class b_2 {
  public final NfcF nfcF;

  /** The IDm of the card that answered the last polling; null until one did. */
  public byte[] q;

  public b_2(Tag tag) throws IOException {
    nfcF = NfcF.get(tag);
    nfcF.connect();
  }

  /**
   * Polling for a system code (0xFFFF: any), one time slot, no request data.
   */
  public void c(int systemCode) throws IOException {
    byte[] response = transceive((byte) 0x00, (byte) (systemCode >> 8), (byte) systemCode, (byte) 0x00, (byte) 0x00);
    q = response.length >= 18 && response[1] == 0x01 ? Arrays.copyOfRange(response, 2, 10) : null;
  }

  /**
   * The system codes of the polled card, in the card's order.
   */
  public SystemCode[] b() throws IOException {
    byte[] response = transceive(withIdm((byte) 0x0C));
    SystemCode[] codes = new SystemCode[response[10] & 0xFF];
    for (int index = 0; index < codes.length; index++) {
      codes[index] = new SystemCode(Arrays.copyOfRange(response, 11 + 2 * index, 13 + 2 * index));
    }
    return codes;
  }

  /**
   * Reads one block of one service. The service code bytes go on the wire as given (FeliCa sends
   * them little-endian); the block is a two-byte block list element.
   */
  public j.a.a.c.b_2 d(d_2 serviceCode, byte block) throws IOException {
    byte[] command = withIdm((byte) 0x06, (byte) 1, serviceCode.a_4[0], serviceCode.a_4[1], (byte) 1, (byte) 0x80, block);
    byte[] response = transceive(command);
    int status = response[10] & 0xFF;
    byte[] data = status == 0 ? Arrays.copyOfRange(response, 13, 29) : null;
    return new j.a.a.c.b_2(status, data);
  }

  private byte[] withIdm(byte code, byte... parameters) {
    byte[] body = new byte[9 + parameters.length];
    body[0] = code;
    System.arraycopy(q, 0, body, 1, 8);
    System.arraycopy(parameters, 0, body, 9, parameters.length);
    return body;
  }

  private byte[] transceive(byte... body) throws IOException {
    byte[] frame = new byte[body.length + 1];
    frame[0] = (byte) frame.length;
    System.arraycopy(body, 0, frame, 1, body.length);
    return nfcF.transceive(frame);
  }
}
