/*
 * Hands each click that passes the debounce straight to LoginActivity.onClick. The Butter Knife
 * base class throttles taps that come in quick succession.
 */
package com.quavivia.driver.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginHintClickForwarder extends DebouncingOnClickListener {
    final LoginActivity_ViewBinding binding;
    final LoginActivity activity;

    LoginHintClickForwarder(LoginActivity_ViewBinding binding, LoginActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
