/*
 * Handles the quit button of the forced-upgrade dialog. A debounced click closes the popup at the
 * bound position, stops location uploading and then location tracking, and finally clears the app
 * session.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.quavivia.driver.DriverApplication;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.location.LocationManager2;
import com.quavivia.driver.uploadlocationservice.UploadLocationsUtils;

class ForceQuitClickListener extends DebouncedClickListener {

    final UpgradePanel upgradePanel;
    final MultistagePopupWindowActivity context;
    final int position;

    ForceQuitClickListener(UpgradePanel upgradePanel, MultistagePopupWindowActivity temporaryPopupWindowActivity, int position) {
        this.upgradePanel = upgradePanel;
        this.context = temporaryPopupWindowActivity;
        this.position = position;
    }

    @Override // com.quavivia.driver.click.DebouncedClickListener
    public void onDebouncedClick(View v) {
        // The steps run in a fixed order: the popup is removed, both location components are
        // stopped, and the session is cleared last.
        this.context.removePopupAt(this.position);
        UploadLocationsUtils.stop(DriverApplication.getAppDelegate());
        LocationManager2.getInstance().stop();
        DriverApplication.getAppDelegate().clearSession();
    }
}
