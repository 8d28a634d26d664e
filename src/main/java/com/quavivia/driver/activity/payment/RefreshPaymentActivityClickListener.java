/*
 * Debounced click listener on the payment screen that calls the activity's refresh method, holding
 * the binding that created it.
 */
package com.quavivia.driver.activity.payment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefreshPaymentActivityClickListener extends DebouncingOnClickListener {
  final PaymentActivity_ViewBinding binding;
  final PaymentActivity activity;

  RefreshPaymentActivityClickListener(PaymentActivity_ViewBinding binding, PaymentActivity
      activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.refresh();
  }
}
