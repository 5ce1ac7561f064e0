package com.work.cardinfo.feature;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.widget.TextView;

import com.work.cardinfo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNfcAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity startFromLauncher(boolean nfcOn) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(context)).setEnabled(nfcOn);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String message(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.deskTxt)).getText().toString();
    }

    private static String nfcItemTitle(MainActivity activity) {
        return activity.toolbar.getMenu().findItem(R.id.action_nfc).getTitle().toString();
    }

    @Test
    public void homeScreenAsksForTheCardOnlyWhileNfcIsOn() {
        MainActivity on = startFromLauncher(true);
        assertEquals(on.getString(R.string.tempelkan_kartu), message(on));
        assertEquals(on.getString(R.string.nfc_on), nfcItemTitle(on));

        MainActivity off = startFromLauncher(false);
        assertEquals(off.getString(R.string.nfc_not_active), message(off));
        assertEquals(off.getString(R.string.nfc_off), nfcItemTitle(off));
    }
}
