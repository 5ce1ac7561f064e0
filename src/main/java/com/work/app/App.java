/*
 * Stores the application context in a static field, calls v.i, and builds a z.a configured with
 * the file name "ecardinfo.realm" before passing the result to v.k. It then stores "in" under
 * "bahasa" if that preference has not been set.
 */
package com.work.app;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import app.helpers.Prefs;

import f.a.v;
import f.a.z;

public class App extends MultiDexApplication {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = this;


        v.i(this);

        z.a realm = new z.a();
        realm.c("ecardinfo.realm");
        realm.b();
        v.k(realm.a());

        // The check keeps a value the user saved earlier from being overwritten on each launch.
        if(!Prefs.contains("bahasa")){
            Prefs.putString("bahasa", "in");
        }
    }
}
