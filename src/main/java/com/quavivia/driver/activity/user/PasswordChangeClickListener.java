/*
 * Passes each debounced click to PasswordChangeActivity.onClick. The Butter Knife base class
 * suppresses repeat taps that come too close together.
 */
package com.quavivia.driver.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordChangeClickListener extends DebouncingOnClickListener {
    final PasswordChangeActivity_ViewBinding binding;
    final PasswordChangeActivity activity;

    PasswordChangeClickListener(PasswordChangeActivity_ViewBinding binding, PasswordChangeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
