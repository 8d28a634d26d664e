/*
 * A Butter Knife debouncing click listener, created by OrderFlowActivity_ViewBinding, that calls
 * showMore on the order flow activity whenever its bound view is clicked.
 */
package com.quavivia.driver.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowMoreClickListener extends DebouncingOnClickListener {
    final OrderFlowActivity_ViewBinding binding;
    final OrderFlowActivity activity;
    
    ShowMoreClickListener(OrderFlowActivity_ViewBinding owner, OrderFlowActivity activity) {
        this.binding = owner;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        activity.showMore();
    }
}
