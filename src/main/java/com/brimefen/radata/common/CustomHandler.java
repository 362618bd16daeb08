/*
 * Receives push broadcasts and saves only their "message" extra through PreferenceManager, where
 * the splash reads it at a later launch.
 */
package com.brimefen.radata.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Push handler registered with Pushbots by the splash. It keeps the push's "message" text, which
 * the splash reads at the next launch.
 */
public class CustomHandler extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A push without a "message" extra passes null on to setMessage.
        PreferenceManager.setMessage(intent.getStringExtra("message"), context);
    }
}
