/*
 * Sets updateRequested before calling checkUpdate, so CheckUpdateCallback opens the update popup
 * for this answer instead of only setting the red point.
 */
package com.quavivia.driver.activity.setting;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class UpdateClickListener extends DebouncedClickListener {

    final SettingActivity activity;

    UpdateClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.updateRequested = true;
        activity.checkUpdate();
    }
}
