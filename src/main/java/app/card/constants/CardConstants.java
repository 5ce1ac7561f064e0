package app.card.constants;

/**
 * The card type names shown on screen and stored with each read, and the type each reader reads.
 */
public final class CardConstants {
  public static final String KMT = "KMT";
  public static final String E_MONEY = "e-money";
  public static final String TAP_CASH = "TapCash";
  public static final String BRIZZI = "Brizzi";
  public static final String FLAZZ = "Flazz";
  public static final String JAKLINKO = "JakLingko";
  public static final String MEGACASH = "MegaCash";

  public static final String NN = E_MONEY;
  public static final String QW = BRIZZI;
  public static final String UU = TAP_CASH;
  public static final String AAAA = JAKLINKO;
  public static final String MGAA = MEGACASH;
  public static final String BTTT = FLAZZ;
  public static final String NFC_F = KMT;

  /** Its history rows carry the balance after each entry. */
  public static final String SPECIAL_CARD_TYPE = NN;
  /** Its history rows carry the station of each entry. */
  public static final String STATION_CARD_TYPE = NFC_F;
}
