/*
 * Picks and drives one ISoftUpdateMgr for apk updates. A download is allowed only when the chosen
 * strategy permits it and a network is connected. isCanDownloadApk stores the strategy in
 * mSoftUpdate, and startDownloading calls it first. The state and cancel calls then go to
 * whichever strategy was stored last. Before any check has run, mSoftUpdate is null, so
 * isDownloading returns false and cancelling does nothing.
 */
package com.quavivia.driver.softupdate

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import java.io.IOException
import java.util.concurrent.TimeUnit

class SoftUpdateManager : ISoftUpdateMgr {

    companion object {
        @JvmStatic
        fun getInstance(): SoftUpdateManager {
            // Holder is initialised on its first access, so the shared instance is created when
            // getInstance is first called.
            return Holder.INSTANCE
        }

        private object Holder {
            val INSTANCE = SoftUpdateManager()
        }
    }

    var mSoftUpdate: ISoftUpdateMgr? = null;

    override fun isCanDownloadApk(context: Context): Boolean {
        // Each call replaces mSoftUpdate with a fresh SoftUpdateUseDownloadManager, dropping
        // whatever strategy was stored before.
        mSoftUpdate = SoftUpdateUseDownloadManager();
        if (!mSoftUpdate!!.isCanDownloadApk(context)) {
            return false;
        }
        if (!isNetConnect(context)) {
            return false;
        }
        return true;
    }

    override fun startDownloading(context: Context, updateUrl: String, isForceupdate: Boolean): Boolean {
        // This check has to run before the forced-update branch, because it resets mSoftUpdate. A
        // forced update therefore always ends up with SoftUpdateDownloader, and any other update
        // keeps the strategy set by the check.
        if (!isCanDownloadApk(context)) {
            return false;
        }
        // A forced update downloads in the app, whose progress popup follows it.
        if (isForceupdate) mSoftUpdate = SoftUpdateDownloader();
        // The result is the strategy's own return value; for SoftUpdateDownloader that is always
        // true.
        return mSoftUpdate!!.startDownloading(context, updateUrl, isForceupdate);

    }

    override fun isDownloading(): Boolean {
        if (mSoftUpdate == null) return false

        return mSoftUpdate!!.isDownloading();

    }

    override fun cancelDownloading(context: Context) {
        if (mSoftUpdate == null) return
        mSoftUpdate!!.cancelDownloading(context);
    }

    /**
     * Alias of cancelDownloading, with the same null check.
     */
    fun cancelDownload(context: Context) = cancelDownloading(context)


    /**
     * 获取网络状态
     */
    private fun isNetConnect(context: Context): Boolean {
        try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // activeNetworkInfo is null when there is no active network, which gives false. Any
            // exception thrown while reading it also gives false.
            val activeNetworkInfo = manager.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                return true;
            }
        } catch (e: Exception) {
            return false;
        }
        return false;
    }

    /**
     * 真正的网络状态
     */
    private fun isNetworkOnline(context: Context): Boolean {
        val runtime = Runtime.getRuntime();
        return try {
            val process = runtime.exec("ping -c 1 www.baidu.com")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                process.waitFor(800, TimeUnit.MILLISECONDS)
            } else {
                process.waitFor() == 0
            }
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }


    }
}
