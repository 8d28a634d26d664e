/*
 * Forwards clicks on bound views to OrderedRateActivity.onClick, and the Butter Knife debouncing
 * base class drops rapid repeat clicks.
 */
package com.quavivia.driver.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderedRateClickListener extends DebouncingOnClickListener {
    final OrderedRateActivity_ViewBinding binding;
    final OrderedRateActivity activity;

    OrderedRateClickListener(OrderedRateActivity_ViewBinding binding, OrderedRateActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
