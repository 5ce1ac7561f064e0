/*
 * Robolectric tests of the settings screen: its preference switches, dark mode, language choice
 * and the remove-ads purchase, checked together with the home and history screens that react to
 * them. start builds each activity and records its controller, so that tearDown ends every screen,
 * clears the shared owned-purchases list, and resets the default night mode. setUp empties
 * AppCompat's static list of activity delegates, so that a theme or locale change recreates only
 * this test's screens. Purchases are set up by adding to BillingClient.ownedPurchases before a
 * screen starts or before a purchase update is fed in.
 */
package com.work.cardinfo.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.work.cardinfo.R;

import e.a.a.a.q;
import app.helpers.Prefs;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
  /**
   * One remove_ads_test purchase that is not yet acknowledged; the update-code test checks that
   * its acknowledged flag becomes true.
   */
  private static final String REMOVE_ADS =
      "{\"skus\":[\"remove_ads_test\"],\"purchaseState\":1,\"purchaseToken\":\"t1\",\"acknowledged\":false}";

  private final List<ActivityController<?>> controllers = new ArrayList<>();

  /** Started screens are ended after each test, so none stays on the event bus. */
  private <T extends Activity> ActivityController<T> start(Class<T> type) {
    ActivityController<T> controller = Robolectric.buildActivity(type).setup();
    controllers.add(controller);
    return controller;
  }

  /**
   * A device with NFC (Robolectric's NFC adapter refuses to be paused on one without). AppCompat
   * keeps every live screen in a static list, which outlives Robolectric's per-test reset; a
   * night-mode switch would recreate the screens earlier tests left behind.
   */
  @Before
  public void setUp() throws Exception {
    // Merely declaring NFC is enough here; no NFC state is set up.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .setSystemFeature(PackageManager.FEATURE_NFC, true);
    Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
    delegates.setAccessible(true);
    ((Collection<?>) delegates.get(null)).clear();
  }

  @After
  public void tearDown() {
    for (ActivityController<?> controller : controllers) {
      controller.pause().stop().destroy();
    }
    // ownedPurchases is a static list and outlives each test, so it is emptied to keep the other
    // tests unpaid.
    BillingClient.ownedPurchases.clear();
    // Restores the process-wide night mode that the dark mode test changes.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static int primaryColor(Activity activity) {
    TypedValue value = new TypedValue();
    // resolveRefs is true, so data holds the final colour rather than a reference to it.
    activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
    return value.data;
  }

  @Test
  public void switchesStoreTheirKeysAndShowThemOnReopening() {
    SettingActivity activity = start(SettingActivity.class).get();
    // One click each turns these three switches on and stores true under their keys.
    activity.simpanRiwayatSwitch.performClick();
    activity.samarkanSwitch.performClick();
    activity.terbilangSwitch.performClick();
    assertTrue(Prefs.getBoolean("simpan_riwayat") && Prefs.getBoolean("samarkan_no_kartu") && Prefs.getBoolean("is_terbilang"));

    // A fresh instance reads the stored keys back into its switches. Dark mode was never touched,
    // so its switch stays off.
    SettingActivity reopened = start(SettingActivity.class).get();
    assertTrue(reopened.simpanRiwayatSwitch.isChecked());
    assertTrue(reopened.samarkanSwitch.isChecked());
    assertTrue(reopened.terbilangSwitch.isChecked());
    assertFalse(reopened.darkModeSwitch.isChecked());
    // A second click turns the key off again.
    reopened.samarkanSwitch.performClick();
    assertFalse(Prefs.getBoolean("samarkan_no_kartu"));
  }

  @Test
  public void settingsOpensFromTheMenuAndDarkModeRecreatesBothInTheDarkTheme() {
    // Night mode stays on once dark mode has been on (ThemedActivity never turns it off), so here
    // only the event recreates MainActivity.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
    ActivityController<MainActivity> main = start(MainActivity.class);
    // Opening settings from the menu is checked through the started intent, and the settings
    // screen is then built from that same intent.
    assertTrue(main.get().toolbar.getMenu().performIdentifierAction(R.id.action_setting, 0));
    Intent opened = shadowOf(main.get()).getNextStartedActivity();
    assertEquals(SettingActivity.class.getName(), opened.getComponent().getClassName());
    ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, opened).setup();
    controllers.add(settings);
    // The old instances are kept so that assertNotSame can show that both screens were recreated.
    MainActivity oldMain = main.get();
    SettingActivity oldSettings = settings.get();
    int lightPrimary = primaryColor(oldSettings);

    // Switching dark mode on stores the key and recreates both screens. The new theme's
    // colorPrimary is the colour md_grey_900, which must differ from the light one.
    oldSettings.darkModeSwitch.performClick();
    idle();

    assertTrue(Prefs.getBoolean("dark_mode"));
    assertNotSame(oldSettings, settings.get());
    assertNotSame(oldMain, main.get());
    assertTrue(settings.get().darkModeSwitch.isChecked());
    int darkPrimary = oldSettings.getColor(R.color.md_grey_900);
    assertTrue(darkPrimary != lightPrimary);
    assertEquals(darkPrimary, primaryColor(settings.get()));
    assertEquals(darkPrimary, primaryColor(main.get()));
  }

  private static void chooseLanguage(ActivityController<SettingActivity> settings, int row) {
    settings.get().findViewById(R.id.bahasaTxt).performClick();
    idle();
    // The language dialog's custom view is a RecyclerView. It is measured and laid out at 600×600
    // by hand, because a RecyclerView creates no child rows until it has been laid out.
    RecyclerView list = (RecyclerView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
    list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 600, 600);
    // Row 0 stores "in" and row 1 stores "en". The screen is recreated in that language, as the
    // version label shows.
    list.getChildAt(row).performClick();
    idle();
  }

  @Test
  public void choosingALanguageRecreatesTheScreenInIt() {
    ActivityController<SettingActivity> settings = start(SettingActivity.class);
    assertEquals("Versi 2.2.5", settings.get().versiTxt.getText().toString());

    chooseLanguage(settings, 1);
    assertEquals("en", Prefs.getString("bahasa"));
    assertEquals("Version 2.2.5", settings.get().versiTxt.getText().toString());

    chooseLanguage(settings, 0);
    assertEquals("in", Prefs.getString("bahasa"));
    assertEquals("Versi 2.2.5", settings.get().versiTxt.getText().toString());
  }

  @Test
  public void removeAdsUnpaidShowsNoPurchaseAndTheAdAreaStays() {
    SettingActivity activity = start(SettingActivity.class).get();
    // With no owned purchase, the remove-ads flow stores ads_free as false, and the button, the
    // plain version label and the home screen's ad area all stay.
    activity.removeAdBtn.performClick();
    idle();

    // the flow ran and ended unpaid (code 1, stored as not ads-free)
    assertTrue(Prefs.contains("ads_free"));
    assertFalse(Prefs.getBoolean("ads_free"));
    assertEquals(View.VISIBLE, activity.removeAdBtn.getVisibility());
    assertEquals("Versi 2.2.5", activity.versiTxt.getText().toString());
    MainActivity main = start(MainActivity.class).get();
    assertEquals(View.VISIBLE, main.adLayout.getVisibility());
  }

  @Test
  public void anOwnedPurchaseMakesItAdsFree() throws Exception {
    // Added before the screen starts, so this purchase is found while the screen is being set up.
    BillingClient.ownedPurchases.add(new Purchase(REMOVE_ADS));

    SettingActivity activity = start(SettingActivity.class).get();
    // Being ads-free hides the remove button, puts Pro in the version label, hides the home
    // screen's ad area, and leaves the history screen's ad layout with no children.
    assertTrue(Prefs.getBoolean("ads_free"));
    assertEquals(View.GONE, activity.removeAdBtn.getVisibility());
    assertEquals("Versi Pro 2.2.5", activity.versiTxt.getText().toString());
    MainActivity main = start(MainActivity.class).get();
    assertEquals(View.GONE, main.adLayout.getVisibility());
    InfoCardActivity history = start(InfoCardActivity.class).get();
    assertEquals(0, history.adLayout.getChildCount());
  }

  @Test
  public void mainActivityPurchaseUpdateCodes() throws Exception {
    MainActivity main = start(MainActivity.class).get();
    Purchase purchase = new Purchase(REMOVE_ADS);
    // The purchase is owned before the updates are fed in.
    BillingClient.ownedPurchases.add(purchase);

    // The codes alternate between ones the test expects to turn ads-free on and ones it expects to
    // turn off, so each pair of assertions sees a change from the step before.
    main.e(q.OK, Collections.singletonList(purchase));
    assertTrue(Prefs.getBoolean("ads_free"));
    assertEquals(View.GONE, main.adLayout.getVisibility());
    assertTrue(purchase.c.optBoolean("acknowledged"));

    main.e(q.USER_CANCELED, null);
    assertFalse(Prefs.getBoolean("ads_free"));
    assertEquals(View.VISIBLE, main.adLayout.getVisibility());

    main.e(q.ITEM_ALREADY_OWNED, null);
    assertTrue(Prefs.getBoolean("ads_free"));
    assertEquals(View.GONE, main.adLayout.getVisibility());

    main.e(q.ITEM_NOT_OWNED, null);
    assertFalse(Prefs.getBoolean("ads_free"));
    assertEquals(View.VISIBLE, main.adLayout.getVisibility());

    // another SKU, or any other code, leaves the stored state
    main.e(q.OK, Collections.singletonList(new Purchase("{\"skus\":[\"other\"],\"purchaseState\":1}")));
    // The state was already off before these two calls, so they are checked only for not turning
    // it back on.
    main.e(q.of(6, "Error"), null);
    assertFalse(Prefs.getBoolean("ads_free"));
  }
}
