/*
 * A Butter Knife debouncing click listener, created by OrderFlowActivity_ViewBinding, that calls
 * resetMarker on the order flow activity. It ignores the clicked view.
 */
package com.quavivia.driver.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetMarkerClickListener extends DebouncingOnClickListener {
    final OrderFlowActivity_ViewBinding binding;
    final OrderFlowActivity activity;
    
    ResetMarkerClickListener(OrderFlowActivity_ViewBinding owner, OrderFlowActivity activity) {
        this.binding = owner;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        activity.resetMarker();
    }
}
