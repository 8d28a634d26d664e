/*
 * Shows a paged withdrawal list. The overrides assign viewModel and binding. onCreate then wires
 * the pull-to-refresh list to the view model's adapter and starts the first load. Paging callbacks
 * and load-state changes go to WithdrawListLoadingListener and WithdrawStateObserver, which reach
 * the private fields through the companion accessors.
 */
package com.quavivia.driver.wallet.ui

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.quavivia.driver.R
import com.quavivia.driver.activity.ActivityNavigator
import com.quavivia.driver.activity.databinding.BaseDatabindingActivity
import com.quavivia.driver.activity.databinding.ObservableViewModel
import com.quavivia.driver.databinding.WalletWithdrawListActivityBinding
import com.quavivia.driver.AppResources.ViewIds
import com.quavivia.driver.wallet.viewmodel.WalletWithdrawListViewModel

/**
 * 提现列表
 */
class WalletWithdrawListActivity : BaseDatabindingActivity() {
    /**
     * Assigned only in getViewModel. setBindingContentView and initRecyclerView read it, so
     * getViewModel must run before them or the lateinit access throws.
     */
    private lateinit var viewModel: WalletWithdrawListViewModel

    private lateinit var binding: WalletWithdrawListActivityBinding

    private lateinit var rvWithdraw:XRecyclerView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initRecyclerView()
        initData()
    }

    override fun getViewModel(): ObservableViewModel {
        // ViewModelProviders scopes the instance to this activity, so a recreated activity gets
        // the same view model back.
        viewModel = ViewModelProviders.of(this).get(WalletWithdrawListViewModel::class.java)
        return viewModel
    }

    override fun setBindingContentView() {
        binding = DataBindingUtil.setContentView<WalletWithdrawListActivityBinding>(this, R.layout.wallet_withdraw_list_activity).also {
            it.viewModel = viewModel
        }
    }

    override fun initTitleBar() {
        bindTitle(binding.titleBar.findViewById<TextView>(ViewIds.titleText))
        //返回按键
        binding.titleBar.findViewById<ImageView>(ViewIds.backIcon)!!.setOnClickListener { onTitleBarBackIconClick() }
    }

    private fun initRecyclerView() {
        // Needs binding to be set already, which happens in setBindingContentView before this
        // point.
        rvWithdraw = binding.rvWithdraw
        rvWithdraw.layoutManager = LinearLayoutManager(this)
        rvWithdraw.setRefreshProgressStyle(22)
        rvWithdraw.setLoadingMoreProgressStyle(0)
        rvWithdraw.setLoadingMoreEnabled(true)//开启加载更多
        rvWithdraw.setLoadingListener(WithdrawListLoadingListener(this))
        rvWithdraw.setAdapter(viewModel.adapter)
    }

    private fun initData(){
        viewModel.loadState.observe(this,
                WithdrawStateObserver(this))
        // The observer is registered first so it sees the loading states of this first fetch.
        viewModel.refresh()
    }

    companion object {
        /**
         * Lets the helper classes read the private view model. It throws if called before
         * getViewModel has run.
         */
        @JvmStatic
        fun getViewModelOf(activity: WalletWithdrawListActivity) = activity.viewModel

        @JvmStatic
        fun getRvWithdraw(activity: WalletWithdrawListActivity) = activity.rvWithdraw

        /**
         * Opens the screen through ActivityNavigator without passing any extras.
         */
        fun start(activity: Activity) {
            ActivityNavigator.from(activity)
                    .to(WalletWithdrawListActivity::class.java)
                    .start()
        }
    }
}
