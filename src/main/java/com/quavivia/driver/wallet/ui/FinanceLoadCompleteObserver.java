/*
 * Ends the list's load-more state each time the observed flag changes, whatever its value. If the
 * binding or the list is not there, nothing happens.
 */
package com.quavivia.driver.wallet.ui;

import androidx.lifecycle.Observer;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavivia.driver.databinding.WalletFinanceListActBinding;

final class FinanceLoadCompleteObserver implements Observer<Boolean> {
   final WalletFinanceListActivity activity;

   @Override
   public final void onChanged(Boolean it) {
      WalletFinanceListActBinding binding = WalletFinanceListActivity.getBinding(this.activity);
      XRecyclerView list;
      if (binding != null) {
         list = binding.list;
         if (list != null) {
            list.loadMoreComplete();
         }
      }

   }

   FinanceLoadCompleteObserver(WalletFinanceListActivity activity) {
      this.activity = activity;
   }
}
