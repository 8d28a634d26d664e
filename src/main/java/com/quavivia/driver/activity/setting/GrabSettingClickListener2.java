package com.quavivia.driver.activity.setting;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class GrabSettingClickListener2 extends DebouncedClickListener {

    final SettingActivity activity;

    GrabSettingClickListener2(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        GrabSettingActivity.start(activity);
    }
}
