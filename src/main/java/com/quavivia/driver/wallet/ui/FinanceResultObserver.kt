/*
 * Handles each finance result from LiveData: it first stores the result on the activity, then runs
 * the not-approved path when approved is 0 and the approved path for any other value.
 */
package com.quavivia.driver.wallet.ui

import androidx.lifecycle.Observer
import com.quavivia.driver.proto.DriverService

internal class FinanceResultObserver(private val activity: WalletFinanceListActivity) :
    Observer<DriverService.WalletFinanceResponse.Result> {

    override fun onChanged(result: DriverService.WalletFinanceResponse.Result) {
        handleResult(result)
    }

    fun handleResult(result: DriverService.WalletFinanceResponse.Result) {
        WalletFinanceListActivity.setFinanceResult(activity, result)
        if (result.approved == 0) {
            WalletFinanceListActivity.handleNotApproved(activity)
        } else {
            WalletFinanceListActivity.handleApproved(activity)
        }
    }

}
