/*
 * Starts CommonlyUsedAddressActivity from the setting screen when onDebouncedClick fires.
 */
package com.quavivia.driver.activity.setting;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class CommonlyUsedAddressClickListener extends DebouncedClickListener {

    final SettingActivity activity;

    CommonlyUsedAddressClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        CommonlyUsedAddressActivity.start(activity);
    }
}
