/*
 * Reacts only to true: it dismisses the activity's protocol dialog if one exists and then runs the
 * activity's approved handling; false is ignored.
 */
package com.quavivia.driver.wallet.ui

import androidx.lifecycle.Observer

class YunProtocolFlagObserver(private val holder: FinanceYunProtocolListener) : Observer<Boolean> {

    override fun onChanged(flag: Boolean) {
        handleFlagChanged(flag)
    }

    private fun handleFlagChanged(flag: Boolean) {
        if (flag) {
            val yunProtocolDialog = WalletFinanceListActivity.getYunProtocolDialog(holder.activity)
            yunProtocolDialog?.dismiss()
            WalletFinanceListActivity.handleApproved(holder.activity)
        }
    }

}
