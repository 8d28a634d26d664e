/*
 * Reports the outcome of a withdrawal application as a map on withdrawResult, with succeed set to
 * true or false, so the observer handles both cases through one LiveData.
 */
package com.quavivia.driver.wallet.viewmodel

import androidx.lifecycle.MutableLiveData

import com.quavivia.driver.api.LoadingCallback
import com.quavivia.driver.proto.DriverService

internal class WithdrawApplyCallback(private val viewModel: WalletAccountViewModel, owner: MutableLiveData<Boolean>, lifecycleOwner: MutableLiveData<Map<String, String>>) : LoadingCallback<DriverService.WalletWithdrawApplyResponse>(owner, lifecycleOwner) {

    override fun onResult(result: DriverService.WalletWithdrawApplyResponse) {
        val map = HashMap<String, Any>()
        map["succeed"] = true
        viewModel.withdrawResult.value = map
    }

    override fun onError(status: Int, msg: String?) {
        val map = HashMap<String, Any>()
        map["succeed"] = false
        (msg as? String)?.let { map["msg"] = it }
        viewModel.withdrawResult.value = map
    }
}
