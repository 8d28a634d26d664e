/*
 * Click listener built with LookReconciliationActivity's binding and the activity that handles the
 * click.
 */
package com.quavivia.driver.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to LookReconciliationActivity.onViewClicked, so rapid repeat taps are
 * dropped first.
 */
class LookReconciliationTitleClickListener extends DebouncingOnClickListener {
    final LookReconciliationActivity_ViewBinding binding;
    final LookReconciliationActivity activity;

    LookReconciliationTitleClickListener(LookReconciliationActivity_ViewBinding binding, LookReconciliationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // LookReconciliationBackClickListener reaches the same method, so the view passed here is
        // what tells the two apart.
        activity.onViewClicked(view);
    }
}
