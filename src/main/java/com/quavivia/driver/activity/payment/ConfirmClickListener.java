/*
 * Debounced click listener that forwards a tap to the complete-payment activity's confirm method,
 * holding the view binding alongside the activity it calls.
 */
package com.quavivia.driver.activity.payment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {
  final CompletePaymentActivity_ViewBinding binding;
  final CompletePaymentActivity activity;

  ConfirmClickListener(CompletePaymentActivity_ViewBinding binding, CompletePaymentActivity
      activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.confirm();
  }
}
