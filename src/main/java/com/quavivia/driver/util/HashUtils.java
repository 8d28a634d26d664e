package com.quavivia.driver.util;

import android.util.Base64;

/**
 * Base64 encoding of file and log contents for upload.
 */
public class HashUtils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
