/*
 * Butter Knife debounced click handler that reloads the order on the confirmation screen through
 * refreshOrder, keeping the view binding with it.
 */
package com.quavivia.driver.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderConfirmRefreshListener extends DebouncingOnClickListener {
    final OrderConfirmActivity_ViewBinding binding;
    final OrderConfirmActivity activity;

    OrderConfirmRefreshListener(
            OrderConfirmActivity_ViewBinding binding,
            OrderConfirmActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.refreshOrder();
    }
}
