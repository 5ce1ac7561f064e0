package com.work.app;

import android.content.Context;

import c.q.b_2;

import e.e.b.a.d.n.m;

import f.a.v;
import f.a.z;

public class App extends b_2 {

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();

        // The static field holds the Application itself and lives as long as the process.
        appContext = this;


        v.i(this);

        z.a realm = new z.a();
        realm.c("ecardinfo.realm");
        realm.b();
        v.k(realm.a());

        if(!m.c("bahasa")){
            m.p("bahasa", "in");
        }
    }
}
