/*
 * A Butter Knife debouncing click listener that passes a click on its bound view to
 * OrderHistoryDetailsActivity.onViewClicked. It does not look at the clicked view or read the
 * binding reference.
 */
package com.quavivia.driver.activity.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DetailsViewClickListener extends DebouncingOnClickListener {
    final OrderHistoryDetailsActivity_ViewBinding binding;
    final OrderHistoryDetailsActivity activity;
    
    DetailsViewClickListener(OrderHistoryDetailsActivity_ViewBinding owner, OrderHistoryDetailsActivity activity) {
        this.binding = owner;
        this.activity = activity;
    }
    
    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
