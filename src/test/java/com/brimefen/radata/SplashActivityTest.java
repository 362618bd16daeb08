/*
 * Covers the splash's launch paths under Robolectric. These are asking for SMS permission, opening
 * the category grid after three seconds, and staying at a download banner when a saved push
 * message announces a newer build. They also include what tapping the banner does when online,
 * when no market app is present, and when offline. Time is advanced on the paused main looper
 * instead of by waiting. Each test grants SMS first, so only the test that denies it sees the
 * request.
 */
package com.brimefen.radata;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.brimefen.radata.activity.CategoryActivity;
import com.brimefen.radata.activity.SplashActivity;
import com.brimefen.radata.application.RaDataApplication;
import com.brimefen.radata.common.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void grantSms() {
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
    }

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private void passSplashTime(SplashActivity splash) {
        // Advances the looper clock by 3 s, enough for the splash's delayed start to run.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private void assertOpensCategory(SplashActivity splash) {
        passSplashTime(splash);
        assertEquals(CategoryActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes itself after starting the grid, so going back does not return to it.
        assertTrue(splash.isFinishing());
    }

    private SplashActivity launchHeldAtBanner() {
        // The message is saved before launch because the splash reads it at creation.
        PreferenceManager.setMessage("New Version Launched: please update", app);
        SplashActivity splash = launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splashactivity_linearlayout_download).getVisibility());
        return splash;
    }

    private void goOffline() {
        // A null active network is what InternetConnection.isConnected treats as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void launchAsksForSmsAndOpensCategoriesAfterThreeSeconds() {
        // The runner builds the manifest's application class before any screen starts.
        assertTrue(app instanceof RaDataApplication);
        shadowOf(app).denyPermissions(Manifest.permission.SEND_SMS);
        SplashActivity splash = launch();
        assertTrue(Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.SEND_SMS));
        // The permission request is itself recorded as a started activity, so it is taken off the
        // queue before the grid check.
        shadowOf(splash).getNextStartedActivity(); // the permission request
        assertEquals(View.GONE, splash.findViewById(R.id.splashactivity_linearlayout_download).getVisibility());
        // Nothing has started at 2.9 s, while assertOpensCategory's further 3 s does start the
        // grid, so the delay lies above 2.9 s and at most 5.9 s.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertOpensCategory(splash);
    }

    @Test
    public void newVersionMessageHoldsOlderBuildAtBanner() {
        SplashActivity splash = launchHeldAtBanner();
        passSplashTime(splash);
        // Held at the banner, the splash starts nothing even after the splash time and stays open.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void splashGoesOnForCurrentBuildOrOtherMessage() {
        // With version code 4, a new-version message no longer holds the splash, so the hold
        // depends on the installed version code as well as the text.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 4;
        PreferenceManager.setMessage("New Version Launched", app);
        assertOpensCategory(launch());

        // Version code 3 with an unrelated message also goes on, so the text must announce a new
        // version for the splash to hold.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 3;
        PreferenceManager.setMessage("Welcome", app);
        assertOpensCategory(launch());
    }

    @Test
    public void bannerOnlineOpensStore() {
        SplashActivity splash = launchHeldAtBanner();
        splash.findViewById(R.id.splashactivity_linearlayout_download).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Online, the banner opens the market details page for this package.
        assertEquals(Uri.parse("market://details?id=com.brimefen.radata"), store.getData());
    }

    @Test
    public void bannerFallsBackToStoreWebPageWithoutMarketApp() {
        Uri page = Uri.parse("https://play.google.com/store/apps/details?id=com.brimefen.radata");
        // Only the web page is made resolvable, and checkActivities makes starts that cannot
        // resolve throw, so the market intent fails and the splash falls back to the https page.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), new ResolveInfo());
        shadowOf(app).checkActivities(true);
        SplashActivity splash = launchHeldAtBanner();
        splash.findViewById(R.id.splashactivity_linearlayout_download).performClick();
        assertEquals(page, shadowOf(splash).getNextStartedActivity().getData());
    }

    @Test
    public void bannerOfflineShowsRetryDialogWhoseYesRetriesAndNoGoesHome() {
        // The network is removed before launch, so it is still missing when the banner is clicked.
        goOffline();
        SplashActivity splash = launchHeldAtBanner();
        splash.findViewById(R.id.splashactivity_linearlayout_download).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("No Internet Connection Available. Do you want to try it again?",
                ((TextView) dialog.findViewById(R.id.custom_alert_desc)).getText().toString());
        // The option holder stays hidden in this dialog.
        assertEquals(View.GONE, dialog.findViewById(R.id.custom_alert_option_holder).getVisibility());

        // Yes closes this dialog and, still offline, shows a new retry dialog instead of reusing
        // the first one.
        dialog.findViewById(R.id.custom_alert_yes).performClick();
        Dialog retry = ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing());
        assertNotSame(dialog, retry);
        assertTrue(retry.isShowing());

        // No sends the user to the home screen and finishes the splash instead of starting the
        // app.
        retry.findViewById(R.id.custom_alert_no).performClick();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(splash.isFinishing());
    }
}
