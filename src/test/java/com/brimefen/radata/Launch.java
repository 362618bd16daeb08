/*
 * Manual runner rather than an assertion test. It resolves the launcher activity from the
 * manifest, starts it, and lets three seconds of main-looper time pass so that a delayed start
 * from the splash fires. It then builds whatever screen was requested and prints that screen's
 * visible text and grid items.
 */
package com.brimefen.radata;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a launcher would, with Robolectric as the host, and prints the screen it shows
 * once the splash has passed. Run with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = start(intent);
        // idleFor advances the paused looper's clock, running callbacks posted up to 3 seconds
        // ahead without any real waiting.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // If nothing was started in that time, for example because the splash is held at its
        // banner, the first activity itself is printed.
        if (next != null) {
            activity = start(next);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // Robolectric does not follow started intents, so the next screen is built by hand from
        // the intent's component class name, and the intent is passed along so that its extras
        // reach that screen.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void print(View view) {
        // Hidden or gone views are skipped together with their children, so only what a person
        // would see is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Grids are printed through their adapter and are not descended into.
        if (view instanceof GridView) {
            System.out.println("Grid: " + Grids.names((GridView) view));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
