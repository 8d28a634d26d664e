package com.quavivia.driver.wallet.ui

import androidx.lifecycle.Observer

class FinanceRefreshObserver2(private val activity: WalletFinanceListActivity) : Observer<Boolean> {

    override fun onChanged(refreshing: Boolean) {
        updateRefreshing(refreshing)
    }

    private fun updateRefreshing(refreshing: Boolean) {
        // Does nothing when the binding or its list is null.
        WalletFinanceListActivity.getBinding(activity)?.list?.setLoadingMoreEnabled(refreshing)
    }

}
