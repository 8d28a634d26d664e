package com.quavivia.driver.wallet.viewmodel

import androidx.databinding.ObservableField

import com.quavivia.driver.activity.databinding.ObservableViewModel
import com.quavivia.driver.api.ApiRegistry
import com.quavivia.driver.api.WalletApi
import com.quavivia.driver.proto.DriverService

/**
 * Status -1 means no finance result has arrived yet.
 */
class WalletFinanceViewModel : ObservableViewModel() {

    private val walletController: WalletApi = ApiRegistry.getApi(WalletApi::class.java)

    // 财务相关
    var response: ObservableField<DriverService.WalletFinanceResponse.Result?> = ObservableField()

    var status: ObservableField<Int> = ObservableField<Int>()

    init {
        // WalletFinanceInfoCallback changes this to 0 when a response comes back.
        status.set(-1)
    }

    /**
     * The result reaches response through WalletFinanceInfoCallback; loading and error states go to
     * the inherited LiveData.
     */
    fun getWalletFinanceInfo() {
        // 财务信息
        walletController.getFinance().async(WalletFinanceInfoCallback(this, loadingLiveData, errorLiveData))
    }
}
