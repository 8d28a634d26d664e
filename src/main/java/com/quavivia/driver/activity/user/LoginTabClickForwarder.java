/*
 * A Butter Knife debounced listener that routes each accepted click to LoginActivity.onClick with
 * the clicked view as the only argument.
 */
package com.quavivia.driver.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginTabClickForwarder extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginTabClickForwarder(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
