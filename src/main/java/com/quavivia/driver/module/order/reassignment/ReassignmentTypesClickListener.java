/*
 * Forwards each debounced click on the ll_order_reassignment_types view to the activity's
 * onViewClicked with that view; ButterKnife's base ignores clicks until its posted re-enable runs.
 */
package com.quavivia.driver.module.order.reassignment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReassignmentTypesClickListener extends DebouncingOnClickListener {
  final OrderReassignmentActivity_ViewBinding binding;
  final OrderReassignmentActivity activity;

  ReassignmentTypesClickListener(OrderReassignmentActivity_ViewBinding binding, OrderReassignmentActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
