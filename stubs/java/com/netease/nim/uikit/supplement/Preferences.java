/*
 * Stand-in for the project's supplement to NetEase NIM's UI kit: the stored crash log (a JSON
 * string), kept in SharedPreferences. Needs NimUIKit.init(context) first.
 */
package com.netease.nim.uikit.supplement;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nim.uikit.api.NimUIKit;

public final class Preferences {
    private static final String FILE = "nim_uikit_supplement";
    private static final String KEY_THROWABLE_LOG = "throwable_log";

    private Preferences() {
    }

    public static String getThrowableLog() {
        return prefs().getString(KEY_THROWABLE_LOG, "");
    }

    public static void saveThrowableLog(String log) {
        prefs().edit().putString(KEY_THROWABLE_LOG, log).apply();
    }

    private static SharedPreferences prefs() {
        return NimUIKit.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
