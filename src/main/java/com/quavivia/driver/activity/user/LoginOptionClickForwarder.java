/*
 * A debounced click listener whose doClick forwards the clicked view to LoginActivity.onClick.
 * Repeat taps inside the debounce window never reach that method.
 */
package com.quavivia.driver.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginOptionClickForwarder extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginOptionClickForwarder(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
