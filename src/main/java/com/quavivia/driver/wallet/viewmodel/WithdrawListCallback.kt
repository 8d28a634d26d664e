/*
 * Applies one page of withdrawal records to WalletWithdrawListViewModel and reports the outcome
 * through its loadState. The view model's isRefresh flag is set before each request and decides
 * whether the rows replace or extend the shared list. The adapter is notified after each change to
 * the list. Errors go to LoadingCallback first and then still post a completion state.
 */
package com.quavivia.driver.wallet.viewmodel

import androidx.lifecycle.MutableLiveData

import com.quavivia.driver.api.LoadingCallback
import com.quavivia.driver.proto.DriverService
import com.quavivia.driver.wallet.viewmodel.WalletWithdrawListViewModel.Companion.STATE_MORE_COMPLETE
import com.quavivia.driver.wallet.viewmodel.WalletWithdrawListViewModel.Companion.STATE_NOMORE_COMPLETE
import com.quavivia.driver.wallet.viewmodel.WalletWithdrawListViewModel.Companion.STATE_REFRESH_COMPLETE

class WithdrawListCallback(
    private val viewModel: WalletWithdrawListViewModel,
    loadingLiveData: MutableLiveData<Boolean>,
    errorLiveData: MutableLiveData<Map<String, String>>
) : LoadingCallback<DriverService.WalletWithdrawListResponse>(loadingLiveData, errorLiveData) {

    override fun onResult(response: DriverService.WalletWithdrawListResponse) {
        // 处理返回数据
        handleResponse(response)

    }


    private fun handleResponse(listResponse: DriverService.WalletWithdrawListResponse) {
        with(listResponse.result) {
            // 提现列表数据
            val wdList = withdrawListList

            if (viewModel.isRefresh) {
                // 刷新
                if (wdList.isEmpty()) {
                    // An empty refresh clears the old rows and keeps the page.
                    viewModel.list.clear()
                    viewModel.status.set(1)
                    viewModel.adapter.notifyDataSetChanged()
                    viewModel.loadState.value = STATE_REFRESH_COMPLETE
                } else {
                    // refresh set page to 0, so a refresh with rows leaves it at 1 and the next
                    // loadMore requests page 1.
                    viewModel.page++
                    viewModel.list.clear()
                    viewModel.list.addAll(wdList)
                    viewModel.status.set(0)
                    viewModel.adapter.notifyDataSetChanged()
                    viewModel.loadState.value = STATE_REFRESH_COMPLETE
                }
            } else {
                // 加载更多
                val loadState: Int
                if (wdList.isNotEmpty()) {
                    viewModel.list.addAll(wdList)
                    viewModel.adapter.notifyDataSetChanged()
                    loadState = STATE_MORE_COMPLETE
                } else {
                    loadState = STATE_NOMORE_COMPLETE
                }
                viewModel.loadState.value = loadState
                // page advances even when no rows came back, so a further loadMore after
                // STATE_NOMORE_COMPLETE asks for the page after the empty one.
                viewModel.page++
            }
        }
    }

    override fun onError(status: Int, message: String?) {
        super.onError(status, message)
        val loadState: Int
        if (viewModel.isRefresh) {
            loadState = STATE_REFRESH_COMPLETE
        } else {
            // A failed load-more reports STATE_MORE_COMPLETE rather than STATE_NOMORE_COMPLETE,
            // and page is left unchanged, so calling loadMore again requests the same page.
            loadState = STATE_MORE_COMPLETE
        }

        viewModel.loadState.value = loadState
    }
}
