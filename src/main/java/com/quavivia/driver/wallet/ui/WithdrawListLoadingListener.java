/*
 * Connects the withdraw list's pull-to-refresh and load-more gestures to the view model's refresh
 * and loadMore.
 */
package com.quavivia.driver.wallet.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public final class WithdrawListLoadingListener implements XRecyclerView.LoadingListener {
   final WalletWithdrawListActivity activity;

   @Override
   public void onRefresh() {
      WalletWithdrawListActivity.getViewModelOf(this.activity).refresh();
   }

   @Override
   public void onLoadMore() {
      WalletWithdrawListActivity.getViewModelOf(this.activity).loadMore();
   }

   WithdrawListLoadingListener(WalletWithdrawListActivity activity) {
      this.activity = activity;
   }
}
