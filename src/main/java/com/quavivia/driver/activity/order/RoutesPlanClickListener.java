/*
 * A Butter Knife debouncing click listener, created by OrderFlowActivity_ViewBinding, that calls
 * doRoutesPlan on the order flow activity. It does not look at the clicked view.
 */
package com.quavivia.driver.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RoutesPlanClickListener extends DebouncingOnClickListener {
    final OrderFlowActivity_ViewBinding binding;
    final OrderFlowActivity activity;
    
    RoutesPlanClickListener(OrderFlowActivity_ViewBinding owner, OrderFlowActivity activity) {
        this.binding = owner;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        activity.doRoutesPlan();
    }
}
