/*
 * Opens the detail screen for a tapped finance entry, passing its serialNo, but only while the
 * activity is at least STARTED, so taps after it stops are ignored.
 */
package com.quavivia.driver.wallet.ui

import androidx.lifecycle.Lifecycle
import com.quavivia.driver.proto.DriverService

internal class FinanceItemClickListener(private val activity: WalletFinanceListActivity) :
    FinanceClickCallback {
    override fun onClick(finance: DriverService.WalletFinanceListResponse.Result.Finance_list) {
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            WalletFinanceDetailActivity.launcher.show(
                activity,
                finance.serialNo
            )
        }
    }

}
