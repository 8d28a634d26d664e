package com.quavivia.driver.softupdate

import android.content.Context

/**
<<<<<<< HEAD
 * What every update downloader offers; SoftUpdateMgr hands each call on to the current one.
=======
 * 软件升级: checks that the apk can be downloaded, starts, watches and cancels the download.
>>>>>>> setmsg
 */
interface ISoftUpdateMgr {
    fun isCanDownloadApk(context: Context): Boolean

    fun startDownloading(context: Context, updateUrl: String, isForceupdate: Boolean): Boolean

    fun isDownloading(): Boolean

    fun cancelDownloading(context: Context)
}
