/*
 * Builds an ACTION_VIEW intent whose content URI comes from FileProvider and grants the installer
 * read access to it, so no raw file path is handed out.
 */
package com.quavivia.driver.util.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 安装包安装: the intent that hands a downloaded apk to the system installer.
 */
public class ApkInstaller {

    /**
     * Must equal the FileProvider authority in the manifest, and the apk must lie under one of its
     * configured paths, or getUriForFile throws IllegalArgumentException.
     */
    private static final String AUTHORITY = "com.quavivia.driver.fileProvider";

    public static Intent getInstallIntent(Context context, File apk) {
        Uri uri = FileProvider.getUriForFile(context, AUTHORITY, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
