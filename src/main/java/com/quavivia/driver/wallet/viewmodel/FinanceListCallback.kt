/*
 * Turns each paged finance list response into updates on FinanceListViewModel. The page counter
 * decides whether a response replaces or extends the list, and the LiveData flags tell the list
 * view whether refreshing, loading more or the empty state should show. The view model owns
 * mFinanceList and page, and this callback changes both and republishes the same list object
 * through financeListData.
 */
package com.quavivia.driver.wallet.viewmodel

import androidx.lifecycle.MutableLiveData

import com.quavivia.driver.R
import com.quavivia.driver.api.LoadingCallback
import com.quavivia.driver.proto.DriverService

internal class FinanceListCallback(private val viewModel: FinanceListViewModel,
                                   owner: MutableLiveData<Boolean>, lifecycleOwner: MutableLiveData<Map<String, String>>) : LoadingCallback<DriverService.WalletFinanceListResponse>(owner , lifecycleOwner) {

        override fun onResult(result: DriverService.WalletFinanceListResponse) {
                // The first page replaces the list, later pages are appended to it
                if (viewModel.page == 0) {
                        viewModel.refreshComplete?.value = true
                        // An empty first page marks loading complete and clears mFinanceList and
                        // financeListData.
                        if (result.result.financeListCount == 0) {
                                viewModel.loadMoreComplete?.value = true
                                viewModel.mFinanceList?.clear()
                                viewModel.financeListData?.value = viewModel.mFinanceList
                                viewModel.showEmpty?.value = true
                        } else {
                                viewModel.loadMoreComplete?.value = false
                                viewModel.loadingMoreEnabled?.value = true
                                viewModel.mFinanceList?.clear()
                                viewModel.mFinanceList?.addAll(result.result.financeListList)
                                viewModel.financeListData?.value = viewModel.mFinanceList
                        }
                } else {
                        viewModel.mFinanceList?.addAll(result.result.financeListList)
                        viewModel.financeListData?.value = viewModel.mFinanceList
                        if (result.result.financeListList.size == 0) {
                                viewModel.stringToast?.value = R.string.data_download_over
                        }
                }
                // Advances the page after every successful response, even an empty one, so the
                // next load-more asks for the following index; for example, a successful refresh
                // of page 0 leaves page at 1.
                viewModel.page = viewModel.page + 1

        }
        /**
         * On failure page is left unchanged, so a later request repeats the same index; a failed
         * first page ends both the refresh and load-more indicators, while a failed later page
         * sets loadMoreComplete back to false.
         */
        override fun onError(status: Int, msg: String) {
                super.onError(status, msg)
                if (viewModel.page == 0){
                        viewModel.loadMoreComplete?.value = true
                        viewModel.refreshComplete?.value = true
                } else {
                        viewModel.loadMoreComplete?.value = false
                }
        }
}
