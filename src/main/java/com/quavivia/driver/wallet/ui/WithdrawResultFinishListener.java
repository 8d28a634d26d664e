package com.quavivia.driver.wallet.ui;

@kotlin.Metadata(
   k = 1,
   mv = {1, 1, 13},
   bv = {1, 0, 3},
   d1 = "\0\u0011\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0*\u0001\0\b\n\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H\u0016\u00a8\u0006\u0004", d2 = {"com/quavivia/driver/wallet/ui/WalletConfirmAccountActivity$showWithdrawResultDialog$builder$1", "Lcom/quavivia/driver/wallet/ui/WalletWithdrawResultDialog$OnButtonClickListener;", "onFinish", "", "app_release"}
)
public final class WithdrawResultFinishListener implements WalletWithdrawResultDialog.OnButtonClickListener {
   final boolean shouldFinish;
   final WalletConfirmAccountActivity activity;

   @Override
   public void onFinish() {
      if (this.shouldFinish) {
         this.activity.goBack();
      }

   }

   WithdrawResultFinishListener(WalletConfirmAccountActivity activity, boolean shouldFinish) {
      this.activity = activity;
      this.shouldFinish = shouldFinish;
   }
}
