package com.quavivia.driver.wallet.ui;

import android.content.Context;
import android.view.View;

@kotlin.Metadata(
   k = 3,
   mv = {1, 1, 13},
   bv = {1, 0, 3},
   d1 = "\0\u0010\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick"}
)
final class ConfirmAccountClickListener implements View.OnClickListener {
   final WalletConfirmAccountActivity activity;

   @Override
   public final void onClick(View view) {
      (new WalletWithdrawConfirmDialog.Builder((Context)this.activity)).setTaxPercent(WalletConfirmAccountActivity.getTaxPercent(this.activity)).setBankName(WalletConfirmAccountActivity.getBankName(this.activity)).setAmount(WalletConfirmAccountActivity.getAmount(this.activity)).setCardNo(WalletConfirmAccountActivity.getCardNo(this.activity)).setListener((WalletWithdrawConfirmDialog.OnButtonClickListener)(new WithdrawConfirmListener(this))).build().show(this.activity.getSupportFragmentManager(), "withdrawConfirm");
   }

   ConfirmAccountClickListener(WalletConfirmAccountActivity activity) {
      this.activity = activity;
   }
}
