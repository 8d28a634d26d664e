/*
 * When clicked, opens the withdraw confirmation dialog, filled with the activity's tax percent,
 * bank name, amount and card number, which it reads through the activity's static accessors. The
 * dialog's WithdrawConfirmListener keeps a reference to this listener so it can reach the same
 * activity.
 */
package com.quavivia.driver.wallet.ui;

import android.view.View;

final class ConfirmAccountClickListener implements View.OnClickListener {
   final WalletConfirmAccountActivity activity;

   @Override
   public final void onClick(View view) {
      (new WalletWithdrawConfirmDialog.Builder(this.activity)).setTaxPercent(WalletConfirmAccountActivity.getTaxPercent(this.activity)).setBankName(WalletConfirmAccountActivity.getBankName(this.activity)).setAmount(WalletConfirmAccountActivity.getAmount(this.activity)).setCardNo(WalletConfirmAccountActivity.getCardNo(this.activity)).setListener(new WithdrawConfirmListener(this)).build().show(this.activity.getSupportFragmentManager(), "withdrawConfirm");
   }

   ConfirmAccountClickListener(WalletConfirmAccountActivity activity) {
      this.activity = activity;
   }
}
