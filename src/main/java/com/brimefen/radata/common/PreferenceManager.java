/*
 * Static getters and setters that keep user and app values in one private SharedPreferences file
 * named "settings", one key per value. Every method opens that file through the given Context, so
 * any caller with a Context can reach the same data without an instance. Setters write with
 * commit(), which writes synchronously, so a following getter sees the new value. String getters
 * return "" and getId returns 0 for a key never written, so callers cannot tell unset from
 * stored-empty. SplashActivity relies on this when it treats an empty message as "no notice".
 */
package com.brimefen.radata.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {



    public static void setName1(String name, Context context) {
        // The file name and MODE_PRIVATE must match across all methods; a different name would
        // create a separate file whose values the other getters never see.
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // commit() blocks the calling thread until the write finishes, and its boolean success
        // result is not checked here.
        preferences.edit().putString("name1", name).commit();
    }

    public static String getName1(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // The second argument is the default returned when "name1" has never been stored.
        return preferences.getString("name1", "");
    }

    public static void setName2(String name, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        preferences.edit().putString("name2", name).commit();
    }

    public static String getName2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return preferences.getString("name2", "");
    }

    public static void setStatus(String status, Context context) {
        // Each key string is literal and must be spelled identically in the setter and getter.
        // Renaming a key leaves earlier saved values under the old key, out of reach.
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        preferences.edit().putString("status", status).commit();
    }

    public static String getStatus(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return preferences.getString("status", "");
    }

    /**
     * Dates are stored as plain strings with no format check, so the reader must parse whatever
     * form the writer used.
     */
    public static void setProgramDate1(String programdate1, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        preferences.edit().putString("programdate1", programdate1).commit();
    }

    public static String getProgramDate1(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return preferences.getString("programdate1", "");
    }

    public static void setProgramDate2(String programdate2, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        preferences.edit().putString("programdate2", programdate2).commit();
    }

    public static String getProgramDate2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return preferences.getString("programdate2", "");
    }

    /**
     * Times follow the same rule as dates: stored as given, with any parsing left to the caller.
     */
    public static void setProgramTime1(String programtime1, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        preferences.edit().putString("programtime1", programtime1).commit();
    }

    public static String getProgramTime1(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return preferences.getString("programtime1", "");
    }

    public static void setProgramTime2(String programtime2, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        preferences.edit().putString("programtime2", programtime2).commit();
    }

    public static String getProgramTime2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return preferences.getString("programtime2", "");
    }

    /**
     * The three address lines use separate keys, so each can be set or cleared alone.
     */
    public static void setAddr1(String addr1, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        preferences.edit().putString("addr1", addr1).commit();
    }

    public static String getAddr1(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return preferences.getString("addr1", "");
    }

    public static void setAddr2(String addr2, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        preferences.edit().putString("addr2", addr2).commit();
    }

    public static String getAddr2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return preferences.getString("addr2", "");
    }

    public static void setAddr3(String addr3, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        preferences.edit().putString("addr3", addr3).commit();
    }

    public static String getAddr3(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return preferences.getString("addr3", "");
    }

    public static void setMobile(String mobile, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        preferences.edit().putString("mobile", mobile).commit();
    }

    public static String getMobile(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return preferences.getString("mobile", "");
    }

    /**
     * Coordinates are kept as strings, so numeric conversion and validation fall to the code that
     * reads them.
     */
    public static void setLat(String lat, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        preferences.edit().putString("lat", lat).commit();
    }

    public static String getLat(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return preferences.getString("lat", "");
    }

    public static void setLog(String log, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        preferences.edit().putString("log", log).commit();
    }

    public static String getLog(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return preferences.getString("log", "");
    }

    public static void setMail(String mail, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        preferences.edit().putString("mail", mail).commit();
    }

    public static String getMail(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return preferences.getString("mail", "");
    }

    /**
     * SplashActivity's version gate reads this value and blocks outdated builds when it contains
     * "New Version Launched".
     */
    public static void setMessage(String Message, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        preferences.edit().putString("message", Message).commit();
    }

    /**
     * Returns "" when no message was ever saved, which SplashActivity treats as no update notice.
     */
    public static String getMessage(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return preferences.getString("message", "");
    }

    /**
     * "id" is stored as an int with putInt, unlike the other keys. Reading it with getString would
     * make SharedPreferences throw ClassCastException.
     */
    public static void setId(int Message, Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        preferences.edit().putInt("id", Message).commit();
    }

    public static int getId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Defaults to 0 when no id has been stored.
        return preferences.getInt("id", 0);
    }

}
