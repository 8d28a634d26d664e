/*
 * Tells DiffUtil how the adapter's current finance list differs from a new list: entries are
 * matched by serialNo and then compared whole to decide whether to rebind. The old list is read
 * from the adapter on each call, so it must stay non-null and unchanged until the diff finishes.
 */
package com.quavivia.driver.wallet.ui

import androidx.recyclerview.widget.DiffUtil
import com.quavivia.driver.proto.DriverService

class FinanceDiffCallback(
    private val adapter: WalletFinanceListAdapter,
    private val newList: List<DriverService.WalletFinanceListResponse.Result.Finance_list>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = adapter.getFinanceList()!!.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.getFinanceList()!![oldItemPosition].serialNo == newList[newItemPosition].serialNo
    }

    /**
     * Contents are compared as whole entries, so an entry whose other fields changed is
     * rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.getFinanceList()!![oldItemPosition] == newList[newItemPosition]
    }

}
