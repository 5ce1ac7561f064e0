package e.e.b.a.d.n;

import android.content.Context;
import android.content.SharedPreferences;

import com.work.app.App;

/**
 * The app's preference store (n getBoolean, o getString, c contains, p putString, q putBoolean),
 * kept in the application's shared preferences.
 */
public class m {
  public static SharedPreferences preferences() {
    return App.appContext.getSharedPreferences("cardinfo", Context.MODE_PRIVATE);
  }

  public static boolean n(String key) {
    return preferences().getBoolean(key, false);
  }

  public static String o(String key) {
    return preferences().getString(key, null);
  }

  public static boolean c(String key) {
    return preferences().contains(key);
  }

  public static void p(String key, String value) {
    preferences().edit().putString(key, value).apply();
  }

  public static void q(String key, boolean value) {
    preferences().edit().putBoolean(key, value).apply();
  }

  /**
   * Returns reference, or throws NullPointerException with message when it is null.
   */
  public static <T> T j(T reference, Object message) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(message));
    }
    return reference;
  }
}
