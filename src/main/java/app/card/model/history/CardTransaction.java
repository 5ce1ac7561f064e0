package app.card.model.history;

import java.io.Serializable;
import java.util.Date;

/**
 * One history entry of a card. dateHeader is the day shown above the first entry of that day and
 * null on the others; type is 0 for a top-up and 1 for a payment, typeName its label; detail is
 * the terminal, station or balance text of the entry.
 */
public class CardTransaction implements Serializable, Comparable<CardTransaction> {
  public String dateHeader;

  public String time;

  public int amount;

  public int type;

  public String typeName;

  public String detail;

  public Date timestamp;

  /**
   * Newest first; entries without a timestamp go last.
   */
  @Override
  public int compareTo(CardTransaction other) {
    if (timestamp == null || other.timestamp == null) {
      return timestamp == null ? (other.timestamp == null ? 0 : 1) : -1;
    }
    return other.timestamp.compareTo(timestamp);
  }
}
