/*
 * Quit handler for the download-failure popup. It removes the popup at the stored index and then
 * asks DriverApplication to exit the app.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.quavivia.driver.DriverApplication;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.click.DebouncedClickListener;

class DownloadFailQuitClick extends DebouncedClickListener {
    final DownloadFailPanel panel;
    final MultistagePopupWindowActivity activity;
    final int index;
    DownloadFailQuitClick(DownloadFailPanel panel, MultistagePopupWindowActivity activity, int index) {
        this.panel = panel;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Removal comes first, so the popup list is updated before the exit request.
        activity.removePopupAt(index);
        DriverApplication.getInstance().exitApp();
    }
}
