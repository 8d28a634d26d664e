/*
 * A debounced listener that forwards each accepted click on its view to
 * PasswordResetActivity.onClick.
 */
package com.quavivia.driver.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordResetClickListener extends DebouncingOnClickListener {
    final PasswordResetActivity_ViewBinding binding;
    final PasswordResetActivity activity;

    PasswordResetClickListener(PasswordResetActivity_ViewBinding binding, PasswordResetActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
