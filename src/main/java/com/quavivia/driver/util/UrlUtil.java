/*
 * Null gives false; otherwise the whole text must match Android's WEB_URL pattern.
 */
package com.quavivia.driver.util;

import android.util.Patterns;

/**
 * 网址判断
 */
public class UrlUtil {

    public static boolean isUrl(String text) {
        return text != null && Patterns.WEB_URL.matcher(text).matches();
    }
}
