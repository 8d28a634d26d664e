/*
 * Holds paged withdrawal records for a list screen. refresh resets page to 0 and sets isRefresh
 * before it requests, while loadMore clears isRefresh and requests the current page.
 * WithdrawListCallback then reads isRefresh to choose between replacing and appending rows. It
 * also advances page, fills this list, notifies the adapter and posts one of the companion states
 * to loadState.
 */
package com.quavivia.driver.wallet.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.quavivia.driver.DriverApplication
import com.quavivia.driver.R
import com.quavivia.driver.activity.databinding.ObservableViewModel
import com.quavivia.driver.api.ApiRegistry
import com.quavivia.driver.api.WalletApi
import com.quavivia.driver.proto.DriverService
import com.quavivia.driver.wallet.ui.WithdrawAdapter

class WalletWithdrawListViewModel : ObservableViewModel() {

    var page = 0 // 页数
    private val walletController: WalletApi = ApiRegistry.getApi(WalletApi::class.java)

    // 交易记录
    var list: MutableList<DriverService.WalletWithdrawListResponse.Result.Withdraw_list> = ArrayList() // 交易信息数据

    var isRefresh = false

    var adapter: WithdrawAdapter = WithdrawAdapter(list)

    /**
     * WithdrawListCallback sets this to 1 after a refresh returns no rows and back to 0 after a
     * refresh returns rows.
     */
    var status: ObservableField<Int> = ObservableField()
    var resImgId: ObservableField<Int> = ObservableField()
    var desc: ObservableField<String> = ObservableField()

    var loadState: MutableLiveData<Int> = MutableLiveData()

    init {
        status.set(0)
        resImgId.set(R.mipmap.icon_empty_orderd_rate)
        desc.set(DriverApplication.appDelegate.getString(R.string.wallet_withdraw_empty_desc))
    }

    companion object {
        const val STATE_MORE_COMPLETE = 2
        const val STATE_NOMORE_COMPLETE = 3
        const val STATE_REFRESH_COMPLETE = 1
    }


    private fun requestWithdrawList() {
        walletController.getWithdrawList(page).async(WithdrawListCallback(this, loadingLiveData, errorLiveData))
    }

    fun refresh() {
        page = 0
        isRefresh = true
        requestWithdrawList()
    }

    fun loadMore() {
        isRefresh = false
        requestWithdrawList()
    }
}
