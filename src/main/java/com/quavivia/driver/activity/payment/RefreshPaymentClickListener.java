/*
 * Debounced click listener on the choose-payment screen that calls the activity's refresh method,
 * holding the binding that created it.
 */
package com.quavivia.driver.activity.payment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefreshPaymentClickListener extends DebouncingOnClickListener {
  final ChoosePaymentActivity_ViewBinding binding;
  final ChoosePaymentActivity activity;

  RefreshPaymentClickListener(ChoosePaymentActivity_ViewBinding binding, ChoosePaymentActivity
      activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.refresh();
  }
}
