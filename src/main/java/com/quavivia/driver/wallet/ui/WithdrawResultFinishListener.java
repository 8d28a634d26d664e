/*
 * When the finish button of the withdraw result dialog is pressed, goes back from the confirm
 * account activity, but only if the listener was built with shouldFinish set to true. Otherwise
 * the activity stays open.
 */
package com.quavivia.driver.wallet.ui;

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
