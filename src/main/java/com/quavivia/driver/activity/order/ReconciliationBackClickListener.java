/*
 * Click listener built with ReconciliationSubmitAcitivity's binding and the activity that handles
 * the click.
 */
package com.quavivia.driver.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks to ReconciliationSubmitAcitivity.onClick, so rapid repeat taps are
 * dropped first.
 */
class ReconciliationBackClickListener extends DebouncingOnClickListener {
    final ReconciliationSubmitAcitivity_ViewBinding binding;
    final ReconciliationSubmitAcitivity activity;

    ReconciliationBackClickListener(ReconciliationSubmitAcitivity_ViewBinding binding, ReconciliationSubmitAcitivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // ReconciliationDeleteIconClickListener calls the same onClick, so the activity tells the
        // two apart by the view passed here.
        activity.onClick(view);
    }
}
