/*
 * A Butter Knife debouncing click listener, created by OrderFlowActivity_ViewBinding, that calls
 * doPoiSearch on the order flow activity. It does not look at the clicked view.
 */
package com.quavivia.driver.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PoiSearchClickListener extends DebouncingOnClickListener {
    final OrderFlowActivity_ViewBinding binding;
    final OrderFlowActivity activity;
    
    PoiSearchClickListener(OrderFlowActivity_ViewBinding owner, OrderFlowActivity activity) {
        this.binding = owner;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        activity.doPoiSearch();
    }
}
