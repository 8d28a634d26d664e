/*
 * Starts the APK download when the forced-upgrade dialog's upgrade button is clicked, then
 * replaces the dialog with a download progress popup.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.weltario.ToastUtils;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.softupdate.SoftUpdateManager;

class UpgradeClickListener extends DebouncedClickListener {

    final UpgradePanel upgradePanel;
    final MultistagePopupWindowActivity context;
    final String downloadUrl;
    final int position;

    UpgradeClickListener(UpgradePanel upgradePanel, MultistagePopupWindowActivity temporaryPopupWindowActivity, String downloadUrl, int position) {
        this.upgradePanel = upgradePanel;
        this.context = temporaryPopupWindowActivity;
        this.downloadUrl = downloadUrl;
        this.position = position;
    }

    @Override // com.quavivia.driver.click.DebouncedClickListener
    public void onDebouncedClick(View v) {
        // When startDownloading returns false, a failure toast is shown and the method returns
        // early, so the upgrade dialog stays open and can be clicked again.
        if (!SoftUpdateManager.getInstance().startDownloading(this.context, this.downloadUrl, true)) {
            ToastUtils.showShortResId(R.string.download_init_fail);
            return;
        }
        ToastUtils.showShortResId(R.string.downloading_apk);
        // On success the upgrade dialog is removed, and showUpgradePanel launches a popup of type
        // TYPE_FORCE_UPGRADE_PROGRESS.
        this.context.removePopupAt(this.position);
        this.upgradePanel.showUpgradePanel(this.context);
    }
}
