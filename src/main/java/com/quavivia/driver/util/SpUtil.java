/*
 * Static get and put helpers over one app-wide preferences file named "preferences", opened in
 * private mode from the base application context on each call. Writes use apply, which updates
 * memory at once and saves to disk asynchronously, unlike the commit calls in BasePrefs. Getters
 * return the caller's default for a missing key.
 */
package com.quavivia.driver.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltario.BaseApplication;

public class SpUtil {

    private static final String PREFS_NAME = "preferences";

    private static SharedPreferences getPrefs() {

        // Requires BaseApplication's context to be set; the platform caches the file instance by
        // name, so repeated lookups are cheap.
        return BaseApplication.getContext().getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }


    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value).apply();
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong(key, value).apply();

    }

    public static long getLong(String key, long defValue) {
        return getPrefs().getLong(key, defValue);
    }

    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(key, value).apply();

    }

    public static int getInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }
}
