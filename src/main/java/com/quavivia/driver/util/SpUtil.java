package com.quavivia.driver.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltario.BaseApplication;

public class SpUtil {

    private static final String PREFS_NAME = "preferences";

    private static SharedPreferences getPrefs() {

        SharedPreferences sp = BaseApplication.getContext().getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);
        return sp;
    }

    public static boolean getBoolean2(String key, boolean defValue) {
        return getPrefs().getBoolean(key, defValue);
    }

    public static void putBoolean2(String key, boolean value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putBoolean(key, value).apply();
    }

    public static String getString2(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }


    public static void putString2(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value).apply();
    }

    public static void putLong2(String key, long value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putLong(key, value).apply();

    }

    public static long getLong2(String key, long mis) {
        return getPrefs().getLong(key, mis);
    }

    public static void putInt2(String key, int i) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(key, i).apply();

    }

    public static int getInt2(String key, int i) {
        return getPrefs().getInt(key, i);
    }
}
