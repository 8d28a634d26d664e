/*
 * Holds the wallet finance screen's state: it starts wallet API calls and exposes their results as
 * read-only LiveData, which the callbacks in this package fill in. A refresh resets page to 0 and
 * fetches that page, while load-more fetches whatever page FinanceListCallback last advanced to.
 * The callback reads page to decide whether to replace or append mFinanceList.
 */
package com.quavivia.driver.wallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.quavivia.driver.activity.databinding.ObservableViewModel
import com.quavivia.driver.api.ApiRegistry
import com.quavivia.driver.api.WalletApi
import com.quavivia.driver.proto.DriverService

class FinanceListViewModel : ObservableViewModel(), FinanceListContract {

    private val walletController: WalletApi = ApiRegistry.getApi(WalletApi::class.java)

    var mFinanceList: MutableList<DriverService.WalletFinanceListResponse.Result.Finance_list>? = ArrayList()
    /**
     * Index of the next page to request; requestRefreshFinanceList resets it and
     * FinanceListCallback increments it after each successful page.
     */
    internal var page: Int = 0

    internal var financeInfo: MediatorLiveData<DriverService.WalletFinanceResponse.Result>? = MediatorLiveData()
    internal var financeListData: MediatorLiveData<List<DriverService.WalletFinanceListResponse.Result.Finance_list>>? = MediatorLiveData()
    internal var loadMoreComplete: MediatorLiveData<Boolean>? = MediatorLiveData()
    internal var refreshComplete: MediatorLiveData<Boolean>? = MediatorLiveData()
    internal var showEmpty: MediatorLiveData<Boolean>? = MediatorLiveData()
    internal var loadingMoreEnabled: MediatorLiveData<Boolean>? = MediatorLiveData()
    internal var stringToast: MediatorLiveData<Int>? = MediatorLiveData()

    internal var yunProtocol: MediatorLiveData<Boolean>? = MediatorLiveData()

    /**
     * Seeds the flags so observers get a value before any request: nothing has finished, there is
     * no empty state and load-more is allowed.
     */
    init {
        loadMoreComplete?.value = false
        refreshComplete?.value = false
        showEmpty?.value = false
        loadingMoreEnabled?.value = true
    }

    fun getFinanceInfo(): LiveData<DriverService.WalletFinanceResponse.Result>? {
        return financeInfo
    }

    fun getFinanceList(): LiveData<List<DriverService.WalletFinanceListResponse.Result.Finance_list>>? {
        return financeListData
    }

    fun getLoadMoreComplete(): LiveData<Boolean>? {
        return loadMoreComplete
    }

    fun getRefreshComplete(): LiveData<Boolean>? {
        return refreshComplete
    }

    fun isShowEmpty(): LiveData<Boolean>? {
        return showEmpty
    }

    /**
     * Returns the loadingMoreEnabled LiveData without changing it.
     */
    fun setLoadingMoreEnabled(): LiveData<Boolean>? {
        return loadingMoreEnabled
    }

    fun stringToast(): LiveData<Int>? {
        return stringToast
    }

    fun isYunProtocol(): LiveData<Boolean>? {
        return yunProtocol
    }

    override fun requestFinanceInfo() {
        walletController.finance
                .async(FinanceInfoCallback(this, owner(), lifecycleOwner()))
    }

    override fun requestYunProtocolInfo() {
        walletController.yunProtocal
                .async(YunProtocolCallback(this, owner(), lifecycleOwner()))
    }

    override fun requestRefreshFinanceList() {
        // Reset before the call so FinanceListCallback sees page 0 and replaces the list instead
        // of appending to it.
        page = 0
        requestFinanceList(0)
    }
    
    override fun requestMoreFinanceList() {
        requestFinanceList(page)
    }

    /**
     * Each call creates a new FinanceListCallback bound to this view model; the parameter shadows
     * the page field.
     */
    fun requestFinanceList(page:Int) {
        walletController.getFinanceList(page)
                .async(FinanceListCallback(this, owner(), lifecycleOwner()))
    }

}
