/*
 * Static wrappers around ContentResolver.call on SpHelperProvider, so a caller in any process
 * needs no Context of its own: call builds the URI from the package name and AUTHORITY_SUFFIX and
 * uses the application held by UploadProcessDelegate. Each save puts its value into a Bundle under
 * KEY_VALUE, and the value's type there picks the provider's SharedPreferences setter. Each get
 * sends its default the same way, because the provider picks its getter from the default's type.
 */
package com.quavivia.driver.uploadlocationservice.contentprovider.sphelper;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.quavivia.bootstrap.UploadProcessDelegate;

/**
 * Settings shared by the app and the upload service, whichever process each runs in: every read
 * and write goes through SpHelperProvider, which keeps them in one SharedPreferences file.
 */
public class SpHelper {

    /**
     * Package-private because SpHelperProvider reads the same names; both sides must change
     * together.
     */
    static final String KEY_VALUE = "value";
    static final String METHOD_SAVE = "save";
    static final String METHOD_GET = "get";

    private static Bundle call(String method, String key, Bundle extras) {
        Context context = UploadProcessDelegate.getInstance().getApplication();
        Uri uri = Uri.parse("content://" + context.getPackageName() + SpHelperProvider.AUTHORITY_SUFFIX);
        return context.getContentResolver().call(uri, method, key, extras);
    }

    public static void save(String key, String value) {
        Bundle extras = new Bundle();
        extras.putString(KEY_VALUE, value);
        call(METHOD_SAVE, key, extras);
    }

    /**
     * putInt takes an int, so a null Integer is unboxed here and throws NullPointerException; the
     * Boolean and Long overloads behave the same way.
     */
    public static void save(String key, Integer value) {
        Bundle extras = new Bundle();
        extras.putInt(KEY_VALUE, value);
        call(METHOD_SAVE, key, extras);
    }

    public static void save(String key, Boolean value) {
        Bundle extras = new Bundle();
        extras.putBoolean(KEY_VALUE, value);
        call(METHOD_SAVE, key, extras);
    }

    public static void save(String key, Long value) {
        Bundle extras = new Bundle();
        extras.putLong(KEY_VALUE, value);
        call(METHOD_SAVE, key, extras);
    }

    /**
     * An unset key comes back as an empty Bundle, so defValue is returned: getString("k", "x")
     * before any save gives "x".
     */
    public static String getString(String key, String defValue) {
        Bundle extras = new Bundle();
        extras.putString(KEY_VALUE, defValue);
        return call(METHOD_GET, key, extras).getString(KEY_VALUE, defValue);
    }

    public static int getInt(String key, int defValue) {
        Bundle extras = new Bundle();
        extras.putInt(KEY_VALUE, defValue);
        return call(METHOD_GET, key, extras).getInt(KEY_VALUE, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        Bundle extras = new Bundle();
        extras.putBoolean(KEY_VALUE, defValue);
        return call(METHOD_GET, key, extras).getBoolean(KEY_VALUE, defValue);
    }

    public static long getLong(String key, long defValue) {
        Bundle extras = new Bundle();
        extras.putLong(KEY_VALUE, defValue);
        return call(METHOD_GET, key, extras).getLong(KEY_VALUE, defValue);
    }
}
