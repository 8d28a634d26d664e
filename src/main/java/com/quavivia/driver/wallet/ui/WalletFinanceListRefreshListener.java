/*
 * Connects the list view's pull-to-refresh and load-more gestures to the finance list view model
 * of the activity it was built with. Refresh asks the view model for a fresh list, and load-more
 * asks it for more entries.
 */
package com.quavivia.driver.wallet.ui;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quavivia.driver.wallet.viewmodel.FinanceListViewModel;


public final class WalletFinanceListRefreshListener implements XRecyclerView.LoadingListener {
    final WalletFinanceListActivity activity;

    WalletFinanceListRefreshListener(WalletFinanceListActivity financeListActivity) {
        this.activity = financeListActivity;
    }

    @Override
    public void onRefresh() {
        FinanceListViewModel mViewModel = WalletFinanceListActivity.getViewModel(activity);
        // The view model is looked up again on every gesture and may be null; when it is, the
        // gesture is ignored and no request is made.
        if (mViewModel != null) {
            mViewModel.requestRefreshFinanceList();
        }
    }

    @Override
    public void onLoadMore() {
        FinanceListViewModel mViewModel = WalletFinanceListActivity.getViewModel(activity);
        if (mViewModel != null) {
            mViewModel.requestMoreFinanceList();
        }
    }
}
