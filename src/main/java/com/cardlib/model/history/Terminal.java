package com.cardlib.model.history;

/**
 * A terminal (station) of the FeliCa history, by its name.
 */
public class Terminal {
  public final String name;

  public Terminal(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
