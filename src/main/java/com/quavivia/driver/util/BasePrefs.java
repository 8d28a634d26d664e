/*
 * Wraps a SharedPreferences handle with typed put and get helpers. Subclasses must assign prefs
 * before any call, because every method dereferences it. Each write opens its own editor and
 * commits synchronously, and each getter supplies a fixed default for a missing key.
 */
package com.quavivia.driver.util;

import android.content.SharedPreferences;

abstract class BasePrefs {
    /**
     * Null until a subclass opens a preferences file; any call made while it is still null throws
     * NullPointerException.
     */
    protected SharedPreferences prefs = null;

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes to disk before returning, and its success flag is ignored here.
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }
    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Missing keys read as false, an empty string, or -1 for int and long, so a stored -1 can't be
     * told apart from an absent key.
     */
    public boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public int getInt(String key) {
        return prefs.getInt(key, -1);
    }

    public long getLong(String key) {
        return prefs.getLong(key, -1);
    }
}
