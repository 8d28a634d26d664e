/*
 * Binds each withdraw record to a row through data binding. onCreateViewHolder inflates a
 * WithdrawRecordItemBinding, and onBindViewHolder sets its withdrawList variable. The list is held
 * by reference, so the count follows changes made elsewhere once the adapter is notified.
 */
package com.quavivia.driver.wallet.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavivia.driver.databinding.WithdrawRecordItemBinding
import com.quavivia.driver.proto.DriverService

/**
 * Rows of the withdraw records. It shows the view model's own list, which is changed in place.
 */
class WithdrawAdapter(private val list: List<DriverService.WalletWithdrawListResponse.Result.Withdraw_list>) :
    RecyclerView.Adapter<WithdrawAdapter.ViewHolder>() {

    class ViewHolder(val binding: WithdrawRecordItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(WithdrawRecordItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.withdrawList = list[position]
        // Applies the binding now rather than at the next frame, so a recycled row never shows the
        // previous record.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = list.size
}
