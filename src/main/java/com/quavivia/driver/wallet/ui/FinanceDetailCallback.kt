/*
 * Fills the finance detail screen from a wallet finance detail response by storing its order id,
 * binding the result and revealing the header and serial views.
 */
package com.quavivia.driver.wallet.ui

import android.view.View
import com.quavivia.driver.content.CountedDialogHost
import com.quavivia.driver.api.ProgressCallback
import com.quavivia.driver.proto.DriverService

class FinanceDetailCallback(private val activity: WalletFinanceDetailActivity, listener: CountedDialogHost) : ProgressCallback<DriverService.WalletFinanceDetailResponse>(listener) {
    override fun onResult(response: DriverService.WalletFinanceDetailResponse) {
        showFinanceDetail(response)
    }

    private fun showFinanceDetail(response: DriverService.WalletFinanceDetailResponse) {
        activity.orderId = response.result.orderId
        activity.mBinding!!.setDetailResult(response.result)
        // The header and serial views are only shown here, once a result has been bound.
        activity.mBinding!!.walletFinancedetailActHead.visibility = View.VISIBLE
        activity.mBinding!!.walletFinancedetailActSeria.visibility = View.VISIBLE
    }
}
