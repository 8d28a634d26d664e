package com.quavivia.driver.wallet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quavivia.driver.databinding.WalletFinanceListItemBinding
import com.quavivia.driver.proto.DriverService

/**
 * Rows of the finance list. Each row is a WalletFinanceListItemBinding; a tap goes to the callback.
 */
class WalletFinanceListAdapter(private val callback: FinanceClickCallback) :
    RecyclerView.Adapter<WalletFinanceListAdapter.ViewHolder>() {

    private var financeList: List<DriverService.WalletFinanceListResponse.Result.Finance_list>? = ArrayList()

    class ViewHolder(val binding: WalletFinanceListItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun getFinanceList(): List<DriverService.WalletFinanceListResponse.Result.Finance_list>? {
        return financeList
    }

    /**
     * Keeps a copy of the new rows, since the view model hands over the same list each time.
     */
    fun updateData(newList: List<DriverService.WalletFinanceListResponse.Result.Finance_list>) {
        val diff = DiffUtil.calculateDiff(FinanceDiffCallback(this, newList))
        financeList = ArrayList(newList)
        diff.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(WalletFinanceListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.item = financeList!![position]
        holder.binding.viewModel = callback
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = financeList?.size ?: 0
}
