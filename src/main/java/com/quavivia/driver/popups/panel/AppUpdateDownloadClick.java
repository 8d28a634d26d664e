/*
 * Starts the APK download for the update popup through SoftUpdateManager, using the download URL
 * that was stored in the popup's content.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.weltario.ToastUtils;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.softupdate.SoftUpdateManager;

class AppUpdateDownloadClick extends DebouncedClickListener {
    final AppUpdatePanel panel;
    final MultistagePopupWindowActivity activity;
    final String contentData;
    final int index;
    AppUpdateDownloadClick(AppUpdatePanel panel, MultistagePopupWindowActivity activity, String contentData, int index) {
        this.panel = panel;
        this.activity = activity;
        this.contentData = contentData;
        this.index = index;
    }

    @Override
    public void onDebouncedClick(View view) {
        // On failure the popup stays open with its buttons still bound and only a toast is shown.
        // On success a toast announces the download and the popup at the stored index is removed.
        boolean result = SoftUpdateManager.getInstance().startDownloading(activity, contentData, false);
        if (!result) {
            ToastUtils.showShortResId(R.string.download_init_fail);
        } else {
            ToastUtils.showShortResId(R.string.downloading_apk);
            activity.removePopupAt(index);
        }
    }
}
