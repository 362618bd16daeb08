// Stand-in for the Pushbots push service SDK, which no registry here serves. It takes what the app
// registers (its context and push handler class) and delivers nothing: pushes reach the app's
// CustomHandler as broadcasts.
package com.pushbots.push;

import android.content.Context;

public class Pushbots {
    private static final Pushbots INSTANCE = new Pushbots();

    public static Pushbots sharedInstance() {
        return INSTANCE;
    }

    /**
     * Empty here, so no device is registered; the real init registers the app with the Pushbots
     * service to receive pushes.
     */
    public void init(Context context) {
    }

    public void setCustomHandler(Class<?> customHandler) {
    }
}
