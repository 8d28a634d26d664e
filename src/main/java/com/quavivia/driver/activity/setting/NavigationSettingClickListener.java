/*
 * Opens NavigationSettingActivity from the setting screen when onDebouncedClick fires.
 */
package com.quavivia.driver.activity.setting;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class NavigationSettingClickListener extends DebouncedClickListener {

    final SettingActivity activity;

    NavigationSettingClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        NavigationSettingActivity.open(activity);
    }
}
