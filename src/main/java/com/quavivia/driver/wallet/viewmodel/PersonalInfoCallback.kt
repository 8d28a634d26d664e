/*
 * Applies a successful personal wallet info response to WalletAccountViewModel. It publishes the
 * raw response and its result, picks an identity indicator value and enables the next button from
 * the bank fields.
 */
package com.quavivia.driver.wallet.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.quavivia.driver.api.LoadingCallback
import com.quavivia.driver.proto.DriverService

internal class PersonalInfoCallback(private val viewModel: WalletAccountViewModel, owner: MutableLiveData<Boolean>, lifecycleOwner: MutableLiveData<Map<String, String>>) : LoadingCallback<DriverService.WalletPersonalResponse>(owner, lifecycleOwner) {

    override fun onResult(result: DriverService.WalletPersonalResponse) {
        val walletPersonalResponse = result.result
        viewModel.walletPersonalResponse.value = result
        viewModel.response.set(walletPersonalResponse)
        // TextUtils.isEmpty treats null and empty alike, so resImgId is 0 only when both name and
        // idCard have text, and 1 otherwise.
        if (!TextUtils.isEmpty(walletPersonalResponse.name) && !TextUtils.isEmpty(walletPersonalResponse.idCard)) {
            viewModel.resImgId.set(0)
        } else {
            viewModel.resImgId.set(1)
        }
        val bankName = walletPersonalResponse.bankName
        val bankCard = walletPersonalResponse.bankCard
        if (viewModel.isEnabledNextBtn(bankName, bankCard)) {
            viewModel.isEnabled.set(true)
        } else {
            viewModel.isEnabled.set(false)
        }
    }
}
