/*
 * Receives the finance-info response for WalletFinanceViewModel and writes status 0 and the
 * response's result into that view model's observable fields, while LoadingCallback supplies the
 * loading and error handling.
 */
package com.quavivia.driver.wallet.viewmodel

import androidx.lifecycle.MutableLiveData

import com.quavivia.driver.api.LoadingCallback
import com.quavivia.driver.proto.DriverService

class WalletFinanceInfoCallback(
    private val viewModel: WalletFinanceViewModel,
    loadingLiveData: MutableLiveData<Boolean>,
    errorLiveData: MutableLiveData<Map<String, String>>
) : LoadingCallback<DriverService.WalletFinanceResponse>(loadingLiveData, errorLiveData) {


    override fun onResult(response: DriverService.WalletFinanceResponse) {
        applyResponse(response)
    }

    private fun applyResponse(financeInfo: DriverService.WalletFinanceResponse) {
        viewModel.status.set(0)
        viewModel.response.set(financeInfo.result)

    }

}
