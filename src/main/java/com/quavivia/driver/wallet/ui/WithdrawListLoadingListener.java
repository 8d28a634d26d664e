package com.quavivia.driver.wallet.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

@kotlin.Metadata(
   k = 1,
   mv = {1, 1, 13},
   bv = {1, 0, 3},
   d1 = "\0\u0013\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002*\u0001\0\b\n\u0018\u00002\u00020\u0001J\b\u0010\u0002\u001a\u00020\u0003H\u0016J\b\u0010\u0004\u001a\u00020\u0003H\u0016\u00a8\u0006\u0005", d2 = {"com/quavivia/driver/wallet/ui/WalletWithdrawListActivity$initRecyclerView$1", "Lcom/jcodecraeer/xrecyclerview/XRecyclerView$LoadingListener;", "onLoadMore", "", "onRefresh", "app_release"}
)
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
