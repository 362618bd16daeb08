// Stand-in for the Fabric SDK's entry point, which no registry here serves: it takes the kits the
// app starts (Crashlytics) and reports nothing.
package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

public class Fabric {
    /**
     * Empty and void here; the real Fabric.with initializes the given kits and returns the Fabric
     * instance.
     */
    public static void with(Context context, Crashlytics... kits) {
    }
}
