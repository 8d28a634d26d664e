package com.quavivia.driver.activity.payment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler, so a quick double tap calls zfbPay() only once.
 */
class ZfbPayClickListener extends DebouncingOnClickListener {
  final ChoosePaymentActivity_ViewBinding binding;
  final ChoosePaymentActivity activity;

  ZfbPayClickListener(ChoosePaymentActivity_ViewBinding binding, ChoosePaymentActivity
      activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.zfbPay();
  }
}
