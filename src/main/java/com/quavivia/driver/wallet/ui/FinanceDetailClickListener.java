/*
 * When clicked, reads the latest wallet finance result from the activity's view model. It then
 * starts the confirm account screen with that result's available amount and tax percent.
 */
package com.quavivia.driver.wallet.ui;

import android.view.View;

import com.quavivia.driver.proto.DriverService;

final class FinanceDetailClickListener implements View.OnClickListener {
   final WalletFinanceActivity activity;

   @Override
   public final void onClick(View it) {
      DriverService.WalletFinanceResponse.Result result = WalletFinanceActivity.getViewModelOf(this.activity).getResponse().get();
      // If the response holds no result, each value falls back to 0. For example, clicking before
      // any response has arrived starts the screen with amount 0 and tax 0.
      Integer value = result != null ? result.getAvailableAmount() : null;
      if (!(value instanceof Integer)) {
         value = 0;
      } else {
         value = result.getAvailableAmount();
      }

      int available = value;
      value = result != null ? result.getTaxPercent() : null;
      if (!(value instanceof Integer)) {
         value = 0;
      } else {
         value = result.getTaxPercent();
      }

      int tax = value;
      WalletConfirmAccountActivity.Companion.start(this.activity, available, tax);
   }

   FinanceDetailClickListener(WalletFinanceActivity activity) {
      this.activity = activity;
   }
}
