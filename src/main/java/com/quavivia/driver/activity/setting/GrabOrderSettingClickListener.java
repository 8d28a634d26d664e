/*
 * Starts GrabSettingActivity from the setting screen when onDebouncedClick fires for the tapped
 * view.
 */
package com.quavivia.driver.activity.setting;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class GrabOrderSettingClickListener extends DebouncedClickListener {

    final SettingActivity activity;

    GrabOrderSettingClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        GrabSettingActivity.start(activity);
    }
}
