/*
 * Stores the finance summary from a wallet finance request in the view model's financeInfo
 * LiveData when the call succeeds, and leaves loading and error handling to LoadingCallback.
 */
package com.quavivia.driver.wallet.viewmodel

import androidx.lifecycle.MutableLiveData

import com.quavivia.driver.api.LoadingCallback
import com.quavivia.driver.proto.DriverService

internal class FinanceInfoCallback(private val viewModel: FinanceListViewModel,
                                   owner: MutableLiveData<Boolean>, lifecycleOwner: MutableLiveData<Map<String, String>>) : LoadingCallback<DriverService.WalletFinanceResponse>(owner, lifecycleOwner) {

        override fun onResult(result: DriverService.WalletFinanceResponse) {
                viewModel.financeInfo?.value = result.result
        }
}
