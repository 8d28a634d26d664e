/*
 * Sends each debounced click on its bound view to UserAuthActivity.onClick. Quick repeat taps are
 * discarded by the base class.
 */
package com.quavivia.driver.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserAuthClickListener extends DebouncingOnClickListener {
    final UserAuthActivity_ViewBinding binding;
    final UserAuthActivity activity;

    UserAuthClickListener(UserAuthActivity_ViewBinding binding, UserAuthActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
