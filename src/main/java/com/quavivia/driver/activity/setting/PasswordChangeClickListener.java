/*
 * Starts PasswordChangeActivity from the setting screen when onDebouncedClick fires for the tapped
 * view.
 */
package com.quavivia.driver.activity.setting;

import android.view.View;

import com.quavivia.driver.activity.user.PasswordChangeActivity;
import com.quavivia.driver.click.DebouncedClickListener;

class PasswordChangeClickListener extends DebouncedClickListener {

    final SettingActivity activity;

    PasswordChangeClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        PasswordChangeActivity.start(activity);
    }
}
