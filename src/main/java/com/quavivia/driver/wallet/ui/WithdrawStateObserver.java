/*
 * Turns the withdraw list's load state into XRecyclerView calls.
 */
package com.quavivia.driver.wallet.ui;

import androidx.lifecycle.Observer;

import com.weltario.ToastUtils;
import com.quavivia.driver.R;

final class WithdrawStateObserver implements Observer<Integer> {
   final WalletWithdrawListActivity activity;

   @Override
   public final void onChanged(Integer state) {
      // State 1 ends a refresh. States 2 and 3 end a load-more, and 3 also marks that there is no
      // more data and shows a short toast. Null or any other value does nothing.
      if (state != null && state == 1) {
         WalletWithdrawListActivity.getRvWithdraw(this.activity).refreshComplete();
      } else {
         if (state != null && state == 2 || state != null && state == 3) {
            WalletWithdrawListActivity.getRvWithdraw(this.activity).loadMoreComplete();
            // Only 2 or 3 reach this point, so state is not null and unboxing it cannot throw.
            if (state == 3) {
               WalletWithdrawListActivity.getRvWithdraw(this.activity).setNoMore(true);
               ToastUtils.showShortResId(R.string.data_download_over);
            }
         }
      }

   }

   WithdrawStateObserver(WalletWithdrawListActivity activity) {
      this.activity = activity;
   }
}
