/*
 * Opens UrgentHelpActivity from the setting screen when onDebouncedClick fires.
 */
package com.quavivia.driver.activity.setting;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class UrgentHelpClickListener extends DebouncedClickListener {

    final SettingActivity activity;

    UrgentHelpClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        UrgentHelpActivity.open(activity);
    }
}
