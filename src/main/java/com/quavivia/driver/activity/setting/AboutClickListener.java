/*
 * Starts AboutActivity from the setting screen when onDebouncedClick fires for the tapped view.
 */
package com.quavivia.driver.activity.setting;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class AboutClickListener extends DebouncedClickListener {

    final SettingActivity activity;

    AboutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        AboutActivity.start(activity);
    }
}
