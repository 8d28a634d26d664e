package com.quavivia.driver.softupdate

import android.content.Context

/**
 * What every update downloader offers; SoftUpdateMgr hands each call on to the current one.
 */
interface ISoftUpdateMgr {
    fun isCanDownloadApk(context: Context): Boolean

    fun startDownloading(context: Context, updateUrl: String, isForceupdate: Boolean): Boolean

    fun isDownloading(): Boolean

    fun cancelDownloading(context: Context)
}
