/*
 * Implements ISoftUpdateMgr by handing the apk download to UpdateService. It always allows
 * downloading. It starts and stops the download through UpdateService's static calls. It reports
 * progress state from the SpUtil flag "is_download_apk", which defaults to false.
 */
package com.quavivia.driver.softupdate

import android.content.Context
import com.quavivia.driver.util.SpUtil
import com.quavivia.driver.util.update.UpdateService

/**
 * 内部升级: the app downloads the apk itself through UpdateService, which reports the progress.
 */
class SoftUpdateDownloader : ISoftUpdateMgr {

    override fun isCanDownloadApk(context: Context): Boolean {
        return true;
    }

    /**
     * Returns true as soon as UpdateService is asked to start, whatever happens to the download
     * afterwards.
     */
    override fun startDownloading(context: Context, updateUrl: String, isForceupdate: Boolean): Boolean {
        UpdateService.startUpdate(context, updateUrl, isForceupdate);
        return true;
    }

    override fun isDownloading(): Boolean {
        return SpUtil.getBoolean("is_download_apk", false);
    }

    override fun cancelDownloading(context: Context) {
        UpdateService.stopUpdate(context);
    }


}
