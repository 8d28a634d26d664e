/*
 * Forwards each debounced click on the title bar text to the activity's onViewClicked with that
 * view; ButterKnife's base ignores clicks until its posted re-enable runs.
 */
package com.quavivia.driver.module.order.reassignment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TitleTextClickListener extends DebouncingOnClickListener {
  final OrderReassignmentActivity_ViewBinding binding;
  final OrderReassignmentActivity activity;

  TitleTextClickListener(OrderReassignmentActivity_ViewBinding binding, OrderReassignmentActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
