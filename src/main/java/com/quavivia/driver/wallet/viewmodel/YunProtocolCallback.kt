/*
 * Sets FinanceListViewModel's yunProtocol LiveData to true when the protocol request succeeds; the
 * response content itself is not read, and only success is recorded here.
 */
package com.quavivia.driver.wallet.viewmodel

import androidx.lifecycle.MutableLiveData

import com.quavivia.driver.api.LoadingCallback
import com.quavivia.driver.proto.DriverService

internal class YunProtocolCallback(private val viewModel: FinanceListViewModel,
                                   owner: MutableLiveData<Boolean>, lifecycleOwner: MutableLiveData<Map<String, String>>) : LoadingCallback<DriverService.WalletYunProtocalResponse>(owner , lifecycleOwner) {

        override fun onResult(result: DriverService.WalletYunProtocalResponse) {
                viewModel.yunProtocol?.value = true
        }
}
