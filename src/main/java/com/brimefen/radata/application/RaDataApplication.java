/*
 * Application subclass that, when the process starts, stores itself in static and instance fields,
 * installs MultiDex support and starts Fabric with Crashlytics crash reporting, all before any
 * activity is created.
 */
package com.brimefen.radata.application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class RaDataApplication extends Application {

    private Context mContext;

    public static final String TAG = RaDataApplication.class
            .getSimpleName();

    private static RaDataApplication mInstance;

    @Override

    public void onCreate() {
        super.onCreate();
        mContext = this;
        mInstance = this;
        MultiDex.install(this);
        Fabric.with(this, new Crashlytics());
    }
}
