/*
 * Keeps the generated binding and the activity, and hands the clicked view unchanged to the
 * activity's onClick once the debouncing base lets the click through.
 */
package com.quavivia.driver.activity.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks on the grab switch to GrabSettingActivity.onClick.
 */
class GrabSwitchClickListener extends DebouncingOnClickListener {
    final GrabSettingActivity_ViewBinding binding;
    final GrabSettingActivity activity;

    GrabSwitchClickListener(GrabSettingActivity_ViewBinding binding, GrabSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
