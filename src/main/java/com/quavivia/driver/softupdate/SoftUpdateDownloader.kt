package com.quavivia.driver.softupdate

import android.content.Context

/**
 * 内部升级
 */
class SoftUpdateDownloader : ISoftUpdateMgr {

    /**
     * Every check passes, startDownloading reports success without work, and nothing is ever
     * downloading.
     */
    override fun isCanDownloadApk(context: Context): Boolean {
        return true;
    }

    override fun startDownloading(context: Context, updateUrl: String, isForceupdate: Boolean): Boolean {
        return true;
    }

    override fun isDownloading(): Boolean {
        return false;
    }

    override fun cancelDownloading(context: Context) {
    }


}
