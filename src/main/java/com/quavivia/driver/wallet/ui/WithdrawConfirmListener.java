package com.quavivia.driver.wallet.ui;

import kotlin.text.StringsKt;

@kotlin.Metadata(
   k = 1,
   mv = {1, 1, 13},
   bv = {1, 0, 3},
   d1 = "\0\u0017\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0*\u0001\0\b\n\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u0016\u00a8\u0006\u0006", d2 = {"com/quavivia/driver/wallet/ui/WalletConfirmAccountActivity$initData$3$dialog$1", "Lcom/quavivia/driver/wallet/ui/WalletWithdrawConfirmDialog$OnButtonClickListener;", "onWithdraw", "", "amount", "", "app_release"}
)
public final class WithdrawConfirmListener implements WalletWithdrawConfirmDialog.OnButtonClickListener {
   final ConfirmAccountClickListener clickListener;

   @Override
   public void onWithdraw(int amount) {
      // the card number is sent without the spaces used for display
      WalletConfirmAccountActivity.getViewModelOf(this.clickListener.activity).updateBankInfo(WalletConfirmAccountActivity.getBankName(this.clickListener.activity), StringsKt.replace(WalletConfirmAccountActivity.getCardNo(this.clickListener.activity), " ", "", false));
   }

   WithdrawConfirmListener(ConfirmAccountClickListener clickListener) {
      this.clickListener = clickListener;
   }
}
