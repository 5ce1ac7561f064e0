/*
 * Wraps the private shared-preferences file named cardinfo, opened anew on each call through
 * App.appContext, with typed getters and setters.
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.work.app.App;

/**
 * The app's preference store, kept in the application's shared preferences.
 */
public class Prefs {
  public static SharedPreferences preferences() {
    // App.appContext must be set before any call, or this throws NullPointerException.
    return App.appContext.getSharedPreferences("cardinfo", Context.MODE_PRIVATE);
  }

  public static boolean getBoolean(String key) {
    // A missing key reads as false, so a switch never stored counts as off.
    return preferences().getBoolean(key, false);
  }

  public static String getString(String key) {
    // A missing key gives null; contains tells an absent key from a stored one.
    return preferences().getString(key, null);
  }

  public static boolean contains(String key) {
    return preferences().contains(key);
  }

  public static void putString(String key, String value) {
    // apply writes to disk in the background, but a read right after already sees the new value.
    preferences().edit().putString(key, value).apply();
  }

  public static void putBoolean(String key, boolean value) {
    preferences().edit().putBoolean(key, value).apply();
  }
}
