package launch;

import android.app.Activity;
import android.content.Context;

import devices.card.ContactlessCard;

/**
 * The start command's card: with -Dcard=NN (QW, UU, AAAA, MGAA, BTTT or NFC-F) the launcher
 * switches NFC on before the app starts (prepare) and, once the home screen shows, holds that
 * type's stand-in card (devices.card) to the device (present), so that the screen it saves shows
 * the card's result. The launcher registers the shadows devices.card.CardIsoDep and CardNfcF.
 */
public final class PresentCard {
  public static String type() {
    return System.getProperty("card", "");
  }

  public static void prepare(Context context) {
    if (!type().isEmpty()) {
      ContactlessCard.switchOnNfc(context);
    }
  }

  public static void present(Activity activity) {
    if (!type().isEmpty()) {
      ContactlessCard.sample(type()).present(activity);
      System.out.println("card " + type() + " presented");
    }
  }
}
