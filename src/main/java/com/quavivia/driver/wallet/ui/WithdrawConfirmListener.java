/*
 * When the user confirms a withdrawal, this sends the activity's bank name and card number to the
 * view model's updateBankInfo. It reaches the activity through the click listener that created it.
 */
package com.quavivia.driver.wallet.ui;

import kotlin.text.StringsKt;

public final class WithdrawConfirmListener implements WalletWithdrawConfirmDialog.OnButtonClickListener {
   final ConfirmAccountClickListener clickListener;

   /**
    * For example, a card shown as 1234 5678 is sent as 12345678. The false argument makes the
    * match case-sensitive, which makes no difference for a space.
    */
   @Override
   public void onWithdraw(int amount) {
      // the card number is sent without the spaces used for display
      WalletConfirmAccountActivity.getViewModelOf(this.clickListener.activity).updateBankInfo(WalletConfirmAccountActivity.getBankName(this.clickListener.activity), StringsKt.replace(WalletConfirmAccountActivity.getCardNo(this.clickListener.activity), " ", "", false));
   }

   WithdrawConfirmListener(ConfirmAccountClickListener clickListener) {
      this.clickListener = clickListener;
   }
}
