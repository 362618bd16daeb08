/*
 * Checks the pieces around the screens: a push broadcast reaching CustomHandler and then the
 * splash banner, the settings file behind PreferenceManager with its defaults, the shipped rows as
 * DBMethods returns them, and that those reads leave no cursor open.
 */
package com.brimefen.radata;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.brimefen.radata.activity.SplashActivity;
import com.brimefen.radata.common.PreferenceManager;
import com.brimefen.radata.database.DBMethods;
import com.brimefen.radata.bean.DistrictBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushAndSettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushMessageReachesSplashAtNextLaunch() {
        // Delivery goes through the manifest's receiver for this action, and the explicit package
        // keeps the broadcast within this app.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra("message", "New Version Launched"));
        // Broadcasts are dispatched on the main looper, so the looper is idled before the saved
        // message is read.
        shadowOf(app.getMainLooper()).idle();
        assertEquals("New Version Launched", PreferenceManager.getMessage(app));

        // SMS is granted so that the splash's permission request plays no part in this launch.
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the default package version, this saved message holds the splash at the download
        // banner.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.splashactivity_linearlayout_download).getVisibility());
    }

    @Test
    public void settingsKeepValuesInSettingsFile() {
        // Before anything is saved, mobile reads as empty text and id reads as 0.
        assertEquals("", PreferenceManager.getMobile(app));
        assertEquals(0, PreferenceManager.getId(app));
        PreferenceManager.setMobile("9876543210", app);
        PreferenceManager.setId(7, app);
        assertEquals("9876543210", PreferenceManager.getMobile(app));
        assertEquals(7, PreferenceManager.getId(app));
        // Reading the "settings" file directly pins where PreferenceManager keeps the mobile
        // number: under the key "mobile".
        assertEquals("9876543210", app.getSharedPreferences("settings", 0).getString("mobile", null));
    }

    @Test
    public void databaseReadsShippedRows() {
        DBMethods db = new DBMethods(app);
        List<DistrictBean> districts = db.getAllDistrict();
        // Index 2 is East, the third district inserted, with its status read back as the text "0".
        assertEquals("East", districts.get(2).getDistrictName());
        assertEquals("0", districts.get(2).getStatus());
        // Index 1 is Health whether the list keeps insert order or sorts by name, and its status
        // is "1".
        assertEquals("1", db.getAllCategory().get(1).getStatus());
        // Mohan is the second Health name in insert order.
        assertEquals("Mohan", db.getAllNameByCategory("Health").get(1).getName());
        assertEquals(2, db.getAllNameByCategory("Health").size());
    }

    @Test
    public void databaseReadsCloseTheirCursors() {
        DBMethods db = new DBMethods(app);
        // Opening the database here keeps its creation out of the window that is tracked below.
        db.getWritableDatabase();
        // Resetting here means only objects the three reads open and never close are counted; an
        // unclosed cursor that CloseGuard reports would appear as an error.
        ShadowCloseGuard.reset();
        db.getAllDistrict();
        db.getAllCategory();
        db.getAllNameByCategory("Water");
        assertEquals(0, ShadowCloseGuard.getErrors().size());
    }
}
