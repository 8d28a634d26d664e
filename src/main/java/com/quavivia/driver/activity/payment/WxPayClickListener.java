package com.quavivia.driver.activity.payment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler, so a quick double tap calls wxPay() only once.
 */
class WxPayClickListener extends DebouncingOnClickListener {
  final ChoosePaymentActivity_ViewBinding binding;
  final ChoosePaymentActivity activity;

  WxPayClickListener(ChoosePaymentActivity_ViewBinding binding, ChoosePaymentActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.wxPay();
  }
}
