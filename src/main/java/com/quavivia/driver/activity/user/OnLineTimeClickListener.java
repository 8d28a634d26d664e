/*
 * A debounced click listener that passes each accepted click to OnLineTimeActivity.onClick.
 */
package com.quavivia.driver.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OnLineTimeClickListener extends DebouncingOnClickListener {
    final OnLineTimeActivity_ViewBinding binding;
    final OnLineTimeActivity activity;

    OnLineTimeClickListener(OnLineTimeActivity_ViewBinding binding, OnLineTimeActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
