package com.quavivia.driver.wallet.ui;

import android.app.Activity;
import android.view.View;

import com.quavivia.driver.proto.DriverService;

@kotlin.Metadata(
   k = 3,
   mv = {1, 1, 13},
   bv = {1, 0, 3},
   d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick"}
)
final class FinanceDetailClickListener implements View.OnClickListener {
   final WalletFinanceActivity activity;

   @Override
   public final void onClick(View it) {
      DriverService.WalletFinanceResponse.Result result = (DriverService.WalletFinanceResponse.Result)WalletFinanceActivity.getViewModelOf(this.activity).getResponse().get();
      Integer value = result != null ? result.getAvailableAmount() : null;
      if (!(value instanceof Integer)) {
         value = 0;
      } else {
         value = result.getAvailableAmount();
      }

      int available = (Integer)value;
      value = result != null ? result.getTaxPercent() : null;
      if (!(value instanceof Integer)) {
         value = 0;
      } else {
         value = result.getTaxPercent();
      }

      int tax = (Integer)value;
      WalletConfirmAccountActivity.Companion.start((Activity)this.activity, available, tax);
   }

   FinanceDetailClickListener(WalletFinanceActivity activity) {
      this.activity = activity;
   }
}
