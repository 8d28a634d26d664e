/*
 * Passes each debounced click to LoginActivity.onClick. That method gets only the View, so it must
 * tell this view apart from the others that share it.
 */
package com.quavivia.driver.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickForwarder extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginClickForwarder(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
