/*
 * Debounced handler for the update popup's later button. It removes the popup at the index
 * captured when the panel was bound and starts no download.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.click.DebouncedClickListener;

class AppUpdateLaterClick extends DebouncedClickListener {
    final AppUpdatePanel panel;
    final MultistagePopupWindowActivity activity;
    final int index;
    AppUpdateLaterClick(AppUpdatePanel panel, MultistagePopupWindowActivity activity, int index) {
        this.panel = panel;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.removePopupAt(index);
    }
}
