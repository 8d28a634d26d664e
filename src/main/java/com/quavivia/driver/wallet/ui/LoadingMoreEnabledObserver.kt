/*
 * Copies each Boolean the observed LiveData emits onto the finance list's load-more switch; while
 * the activity's binding or list is null, nothing changes.
 */
package com.quavivia.driver.wallet.ui

import androidx.lifecycle.Observer

class LoadingMoreEnabledObserver(private val activity: WalletFinanceListActivity) : Observer<Boolean> {

    override fun onChanged(enabled: Boolean) {
        updateLoadingMoreEnabled(enabled)
    }

    private fun updateLoadingMoreEnabled(enabled: Boolean) {
        WalletFinanceListActivity.getBinding(activity)?.list?.setLoadingMoreEnabled(enabled)
    }

}
