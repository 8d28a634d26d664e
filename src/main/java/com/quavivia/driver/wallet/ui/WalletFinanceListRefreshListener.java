package com.quavivia.driver.wallet.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavivia.driver.wallet.viewmodel.FinanceListViewModel;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 13}, bv = {1, 0, 3}, k = 1, d1 = {"\000\023\n\000\n\002\030\002\n\000\n\002\020\002\n\002\b\002*\001\000\b\n\030\0002\0020\001J\b\020\002\032\0020\003H\026J\b\020\004\032\0020\003H\026\250\006\005"}, d2 = {"com/quavivia/driver/wallet/ui/WalletFinanceListActivity$initViews$2", "Lcom/jcodecraeer/xrecyclerview/XRecyclerView$LoadingListener;", "onLoadMore", "", "onRefresh", "app_release"})
public final class WalletFinanceListRefreshListener implements XRecyclerView.LoadingListener {
    final WalletFinanceListActivity activity;

    WalletFinanceListRefreshListener(WalletFinanceListActivity financeListActivity) {
        this.activity = financeListActivity;
    }

    // Asks the view model to refresh; does nothing if getViewModel returns null, for example
    // before the model exists.
    @Override
    public void onRefresh() {
        FinanceListViewModel mViewModel = WalletFinanceListActivity.getViewModel(activity);
        if (mViewModel != null) {
            mViewModel.requestRefreshFinanceList();
        }
    }

    // Asks the view model to load more; this also silently does nothing when no view model is
    // available yet.
    @Override
    public void onLoadMore() {
        FinanceListViewModel mViewModel = WalletFinanceListActivity.getViewModel(activity);
        if (mViewModel != null) {
            mViewModel.requestMoreFinanceList();
        }
    }
}
