/*
 * Robolectric tests of the home screen's NFC states. startFromLauncher sets up the package manager
 * feature and Robolectric's NFC adapter (presence, and on/off when present), launches MainActivity
 * from the package's launch intent, and drains the main looper. Each test then reads the message
 * text and the toolbar's NFC item. Every started controller is kept so that tearDown can destroy
 * it.
 */
package com.work.cardinfo.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.widget.TextView;

import com.work.cardinfo.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Holds every started controller, including the two screens that one test keeps open at the
     * same time.
     */
    private final List<ActivityController<MainActivity>> controllers = new ArrayList<>();

    /** The screens leave the event bus, which outlives the test. */
    @After
    public void tearDown() {
        for (ActivityController<MainActivity> controller : controllers) {
            controller.pause().stop().destroy();
        }
    }

    private MainActivity startFromLauncher(boolean nfcHardware, boolean nfcOn) {
        Context context = RuntimeEnvironment.getApplication();
        // The feature flag and the shadow adapter are set together, so that both kinds of NFC
        // check on the activity's side agree.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, nfcHardware);
        ShadowNfcAdapter.setNfcHardwareExists(nfcHardware);
        // The adapter's on/off state is set only when hardware exists, since getDefaultAdapter
        // gives no adapter without it.
        if (nfcHardware) {
            shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(nfcOn);
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        controllers.add(controller);
        // Runs work the activity posted during setup, so the message and menu reflect the NFC
        // state when they are read.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static String message(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.deskTxt)).getText().toString();
    }

    private static String nfcItemTitle(MainActivity activity) {
        return activity.toolbar.getMenu().findItem(R.id.action_nfc).getTitle().toString();
    }

    @Test
    public void homeScreenAsksForTheCardOnlyWhileNfcIsOn() {
        MainActivity on = startFromLauncher(true, true);
        // With NFC on, the message asks for the card and the NFC item reads as on; with NFC off,
        // both switch to their off strings.
        assertEquals(on.getString(R.string.tempelkan_kartu), message(on));
        assertEquals(on.getString(R.string.nfc_on), nfcItemTitle(on));

        MainActivity off = startFromLauncher(true, false);
        assertEquals(off.getString(R.string.nfc_not_active), message(off));
        assertEquals(off.getString(R.string.nfc_off), nfcItemTitle(off));
    }

    @Test
    public void homeScreenTellsADeviceWithoutNfcAndHidesTheNfcItem() {
        MainActivity activity = startFromLauncher(false, false);
        assertEquals(activity.getString(R.string.not_support_nfc), message(activity));
        // Without NFC hardware, the menu item is hidden rather than retitled.
        assertFalse(activity.toolbar.getMenu().findItem(R.id.action_nfc).isVisible());
    }
}
