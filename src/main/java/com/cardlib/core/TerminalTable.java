package com.cardlib.core;

import com.cardlib.model.history.Terminal;

import java.util.HashMap;
import java.util.Map;

/**
 * The terminals (stations) that a FeliCa history record names by a two-byte code, bytes 8 and 9.
 * A code missing here is shown as "Unknown".
 */
public final class TerminalTable {
  public static final Map<Integer, Terminal> ENTRIES = new HashMap<>();

  static {
    ENTRIES.put(0x0001, new Terminal("Stasiun 1"));
    ENTRIES.put(0x0002, new Terminal("Stasiun 2"));
    ENTRIES.put(0x0003, new Terminal("Stasiun 3"));
    ENTRIES.put(0x0004, new Terminal("Stasiun 4"));
  }
}
