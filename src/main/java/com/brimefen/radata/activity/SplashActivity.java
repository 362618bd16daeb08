/*
 * Full-screen launch screen that either holds the user on an update prompt or moves on to
 * CategoryActivity after a fixed delay. onCreate requests SMS permission, sets up push messaging,
 * styles the labels, and then checks the installed versionCode against next_version_code when the
 * message stored through PreferenceManager contains "New Version Launched". An outdated build
 * shows the download panel instead of moving on. Tapping the panel opens the app's store page, or
 * shows checkInternet's retry dialog when offline. Every other case calls NextActivity, which
 * posts a delayed start of CategoryActivity on splashHandler; onDestroy clears that handler.
 */
package com.brimefen.radata.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pushbots.push.Pushbots;
import com.brimefen.radata.R;
import com.brimefen.radata.common.CustomFont;
import com.brimefen.radata.common.CustomHandler;
import com.brimefen.radata.common.InternetConnection;
import com.brimefen.radata.common.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends AppCompatActivity {

    /**
     * mActivity and mContext both hold this activity instance; the click listeners and the dialog
     * code use these fields rather than SplashActivity.this.
     */
    Activity mActivity;
    Context mContext;
    int verCode;
    /**
     * Lowest versionCode that may pass the update gate: with 4, an installed build with
     * versionCode 3 stops on the download panel, while 4 or higher carries on to CategoryActivity.
     */
    int next_version_code = 4;

    /**
     * Delay in milliseconds before NextActivity's runnable opens CategoryActivity, so 3000 gives
     * three seconds of splash.
     */
    private static int SPLASH_TIME_OUT = 3000;
    Handler splashHandler = new Handler();
    PreferenceManager preferenceManager;
    LinearLayout splashactivity_linearlayout_download;
    TextView splashactivity_textview_rainfomatics;
    TextView splashactivity_textview_powerby;
    TextView splashactivity_textview_download;
    TextView splashactivity_textview_newversionlaunch;

    /**
     * Request code handed to ActivityCompat.requestPermissions so that a permission result can be
     * matched to this request.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView; Android rejects window feature
        // changes once the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        mActivity = this;
        mContext = this;
        // The permission request is asynchronous, so the rest of onCreate, including the version
        // gate and the splash timer, runs without waiting for the user's answer.
        checkAndRequestPermissions();
        Pushbots.sharedInstance().init(this);
        Pushbots.sharedInstance().setCustomHandler(CustomHandler.class);
        preferenceManager = new PreferenceManager();
        splashactivity_linearlayout_download = findViewById(R.id.splashactivity_linearlayout_download);
        splashactivity_textview_rainfomatics = findViewById(R.id.splashactivity_textview_rainfomatics);
        splashactivity_textview_powerby = findViewById(R.id.splashactivity_textview_powerby);
        splashactivity_textview_download = findViewById(R.id.splashactivity_textview_download);
        splashactivity_textview_newversionlaunch = findViewById(R.id.splashactivity_textview_newversionlaunch);
        CustomFont.setLight(splashactivity_textview_rainfomatics);
        CustomFont.setLight(splashactivity_textview_powerby);
        CustomFont.setLight(splashactivity_textview_download);
        CustomFont.setLight(splashactivity_textview_newversionlaunch);
        // The panel starts hidden, and only the outdated-version branch below makes it visible.
        splashactivity_linearlayout_download.setVisibility(View.GONE);
        PackageManager manager = mContext.getPackageManager();
        PackageInfo info = null;
        try {
            // Flag 0 asks for the basic PackageInfo only, which already carries versionCode.
            info = manager.getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        verCode = info.versionCode;
        // Only one combination stops here: a stored message containing "New Version Launched"
        // together with verCode below next_version_code. An empty message (the "" default when
        // none was saved), a message without that phrase, or a current build all reach
        // NextActivity. For example, message "New Version Launched" with verCode 3 shows the
        // panel, and the same message with verCode 5 waits 3000 ms and opens CategoryActivity.
        if(preferenceManager.getMessage(mContext).length()!=0){
            if(preferenceManager.getMessage(mContext).contains("New Version Launched")){
                // Older builds must update before continuing
                if(verCode<next_version_code) {
                    // No NextActivity call is made on this path, so the only ways out are the
                    // download panel and leaving the app.
                    splashactivity_linearlayout_download.setVisibility(View.VISIBLE);
                } else {
                    NextActivity();
                }
            }else{
                NextActivity();
            }
        }else{
            NextActivity();
        }
        // The listener is attached in every case, but a view set to GONE gets no clicks, so it
        // only acts on the outdated-version path.
        splashactivity_linearlayout_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (InternetConnection.isConnected(mContext)) {
                    final String appPackageName = getPackageName();
                    try {
                        // The market: scheme is handled by an installed store app. If none can
                        // take it, startActivity throws ActivityNotFoundException, and the catch
                        // opens the same package page as a web URL instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                } else {
                    // When offline, the retry dialog is shown instead of a store link that could
                    // not load.
                    checkInternet();
                }
            }
        });
    }

    /**
     * Collects every permission not yet granted (only SEND_SMS here) and asks for the whole list
     * at once. It returns false when a request was sent and true when nothing was missing.
     */
    private boolean checkAndRequestPermissions() {
        int permissionSendMessage = ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.SEND_SMS);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionSendMessage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.SEND_SMS);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // The array is sized to the list, so exactly the missing permissions are requested.
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }
    /**
     * The dialog is built only while the activity is not finishing, because showing a window for a
     * finishing activity can fail.
     */
    private void checkInternet(){
        if (!mActivity.isFinishing()) {
            final LayoutInflater inflater = mActivity.getLayoutInflater();
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mActivity);
            final AlertDialog alert = dialogBuilder.create();
            // This is what gets the alert view
            View dialogView = inflater.inflate(R.layout.dialogue_box, null);
            //get display dimensions
            Resources resources = mActivity.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            // The dialog view's minimum size is set to the full display size in pixels, so the
            // inflated layout stretches to cover the screen. Inside it, the padding leaves 50
            // pixels on each side.
            dialogView.setMinimumHeight(height);
            dialogView.setMinimumWidth(width);
            dialogView.setPadding(50, 50, 50, 50);
            // Set up the animation
            alert.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The view is set before show() so the dialog is displayed with this content.
            alert.setView(dialogView);
            alert.show();
            // The lookups go through dialogView, the layout inflated above, so they find the
            // dialog's own widgets and not views of the activity.
            final TextView custom_alert_desc = dialogView.findViewById(R.id.custom_alert_desc);
            LinearLayout custom_alert_option_holder = dialogView.findViewById(R.id.custom_alert_option_holder);
            LinearLayout custom_alert_options_holder = dialogView.findViewById(R.id.custom_alert_options_holder);
            TextView custom_alert_okay = dialogView.findViewById(R.id.custom_alert_okay);
            TextView custom_alert_yes = dialogView.findViewById(R.id.custom_alert_yes);
            TextView custom_alert_no = dialogView.findViewById(R.id.custom_alert_no);
            custom_alert_option_holder.setVisibility(View.GONE);
            // The two-choice holder is made visible and the single-choice holder hidden, so the
            // retry question is offered as yes and no.
            custom_alert_options_holder.setVisibility(View.VISIBLE);
            custom_alert_desc.setText("No Internet Connection Available. Do you want to try it again?");
            custom_alert_okay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (alert.isShowing()) {
                        alert.dismiss();
                    }
                }
            });
            custom_alert_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The isShowing check makes a repeated tap do nothing once the dialog is gone.
                    // "No" opens the home screen in a new task and finishes the splash, so the app
                    // leaves the foreground.
                    if (alert.isShowing()) {
                        alert.dismiss();
                        Intent i = new Intent(Intent.ACTION_MAIN);
                        i.addCategory(Intent.CATEGORY_HOME);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        finish();
                    }
                }
            });
            custom_alert_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // "Yes" closes this dialog and checks the network again. If it is still
                    // offline, a fresh dialog is built by calling checkInternet again. If it is
                    // now online, the user is back on the panel and can tap download once more.
                    if (alert.isShowing()) {
                        alert.dismiss();
                    }
                    if (!InternetConnection.isConnected(mContext)) {
                      checkInternet();
                    }
                }
            });
        }
    }

    /**
     * splashHandler is created on the main thread with the activity, so the runnable runs there.
     * finish() removes the splash from the back stack, so Back does not return to it.
     */
    public void NextActivity(){
        // Posting with a delay keeps the splash on screen for SPLASH_TIME_OUT milliseconds before
        // the runnable runs.
        splashHandler.postDelayed(new Runnable() {

            @Override
            public void run() {

                Intent i = new Intent(SplashActivity.this, CategoryActivity.class);
                startActivity(i);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before SPLASH_TIME_OUT cancels the pending CategoryActivity start.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
