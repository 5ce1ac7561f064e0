package com.cardlib.core;

import java.util.Date;

/**
 * The time of a FeliCa history record: its first four bytes, big-endian, are the seconds since
 * 1970-01-01 UTC. Every time after mid-1970 has a nonzero first byte, so an all-zero record (empty)
 * is told apart by that byte.
 */
public final class HistoryDate {
  public static Date fromRecord(byte[] record) {
    long seconds = ((record[0] & 0xFFL) << 24) | ((record[1] & 0xFFL) << 16)
        | ((record[2] & 0xFFL) << 8) | (record[3] & 0xFFL);
    return new Date(seconds * 1000L);
  }
}
