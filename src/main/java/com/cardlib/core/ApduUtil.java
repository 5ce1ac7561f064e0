package com.cardlib.core;

import java.util.Locale;

/**
 * APDU reply helpers: the status word, and bytes to upper-case hex and back.
 */
public final class ApduUtil {
  /**
   * True when the reply ends with the status word 90 00.
   */
  public static boolean isSuccess(byte[] response) {
    return response != null && response.length >= 2
        && response[response.length - 2] == (byte) 0x90 && response[response.length - 1] == 0x00;
  }

  public static String toHex(byte[] bytes) {
    return toHex(bytes, bytes.length);
  }

  /**
   * The first length bytes, two upper-case hex digits each.
   */
  public static String toHex(byte[] bytes, int length) {
    StringBuilder builder = new StringBuilder();
    for (int index = 0; index < length; index++) {
      builder.append(String.format(Locale.US, "%02X", bytes[index]));
    }
    return builder.toString();
  }

  public static long hexToInt(String hex) {
    return Long.parseLong(hex, 16);
  }
}
