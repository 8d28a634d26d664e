/*
 * Holds one public string constant used as a lookup key.
 */
package com.quavivia.driver.constant;

/**
 * 是否正在下载apk
 */
public class ApkDownloadKeys {
    public static final String IS_DOWNLOAD_APK = "is_download_apk";
}
