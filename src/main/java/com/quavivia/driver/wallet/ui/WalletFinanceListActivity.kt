/*
 * The wallet screen takes a FinanceListViewModel, binds the list to its adapter and refresh
 * listener, and subscribes one observer class to each LiveData of the view model. Those observers
 * and listeners are separate classes, so the companion's static accessors give them the activity's
 * private binding, adapter, view model and dialog, each null until the hook that sets it has run.
 * initViews needs setBindingContentView and getViewModel to have run first, since it dereferences
 * both with !!.
 */
package com.quavivia.driver.wallet.ui

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavivia.driver.AppResources.ViewIds
import com.quavivia.driver.R
import com.quavivia.driver.activity.ActivityNavigator
import com.quavivia.driver.activity.databinding.BaseDatabindingActivity
import com.quavivia.driver.activity.databinding.ObservableViewModel
import com.quavivia.driver.databinding.WalletFinanceListActBinding
import com.quavivia.driver.proto.DriverService
import com.quavivia.driver.wallet.viewmodel.FinanceListViewModel

/**
 * 钱包：余额与收支明细。A driver who has not approved the cloud-account agreement is asked to
 * first; the list loads once approved.
 */
class WalletFinanceListActivity : BaseDatabindingActivity() {

    private var binding: WalletFinanceListActBinding? = null
    private var adapter: WalletFinanceListAdapter? = null
    private var viewModel: FinanceListViewModel? = null
    private var yunProtocolDialog: WalletYunProtocolDialog? = null

    override fun getViewModel(): ObservableViewModel? {
        // Also stores the result in viewModel; ViewModelProviders hands back the same instance for
        // this activity across configuration changes.
        viewModel = ViewModelProviders.of(this)[FinanceListViewModel::class.java]
        return viewModel
    }

    override fun setBindingContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.wallet_financelist_act)
    }

    override fun initTitleBar() {
        // binding!! throws NullPointerException if this runs before setBindingContentView.
        bindTitle(binding!!.titleBar.findViewById<TextView>(ViewIds.titleText))
        binding!!.titleBar.findViewById<ImageView>(ViewIds.backIcon)!!.setOnClickListener { onTitleBarBackIconClick() }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        adapter = WalletFinanceListAdapter(FinanceItemClickListener(this))
        val list = binding!!.list
        list.layoutManager = LinearLayoutManager(this)
        list.setRefreshProgressStyle(22)
        list.setLoadingMoreProgressStyle(0)
        // Pull-to-refresh and load-more events go to WalletFinanceListRefreshListener, which is
        // given this activity.
        list.setLoadingListener(WalletFinanceListRefreshListener(this))
        list.adapter = adapter
        binding!!.goApplyButton.setOnClickListener { WalletFinanceActivity.show(this) }

        val model = viewModel!!
        // A getter that returns null skips its observer without error; every observer is tied to
        // this activity's lifecycle.
        model.getFinanceInfo()?.observe(this, FinanceResultObserver(this))
        model.getFinanceList()?.observe(this, FinanceListObserver(this))
        model.getLoadMoreComplete()?.observe(this, FinanceLoadCompleteObserver(this))
        model.getRefreshComplete()?.observe(this, FinanceRefreshObserver(this))
        model.isShowEmpty()?.observe(this, FinanceVisibilityObserver(this))
        model.setLoadingMoreEnabled()?.observe(this, LoadingMoreEnabledObserver(this))
        model.stringToast()?.observe(this, StringIdToastObserver(this))
        // Only the finance info is requested here; the list is first loaded by handleApproved.
        model.requestFinanceInfo()
    }

    companion object {
        fun start(activity: Activity) {
            ActivityNavigator.from(activity).to(WalletFinanceListActivity::class.java).start()
        }

        @JvmStatic
        fun getBinding(activity: WalletFinanceListActivity) = activity.binding

        @JvmStatic
        fun getAdapter(activity: WalletFinanceListActivity) = activity.adapter

        /**
         * Unlike the getViewModel override, this and getViewModelOf only read the field and never
         * create a view model.
         */
        @JvmStatic
        fun getViewModel(activity: WalletFinanceListActivity) = activity.viewModel

        @JvmStatic
        fun getViewModelOf(activity: WalletFinanceListActivity) = activity.viewModel

        @JvmStatic
        fun getYunProtocolDialog(activity: WalletFinanceListActivity) = activity.yunProtocolDialog

        @JvmStatic
        fun setFinanceResult(activity: WalletFinanceListActivity, result: DriverService.WalletFinanceResponse.Result) {
            // Does nothing before the binding exists.
            activity.binding?.result = result
        }

        /**
         * The agreement is approved: load the first page of the list.
         */
        @JvmStatic
        fun handleApproved(activity: WalletFinanceListActivity) {
            // Does nothing while viewModel is still null.
            activity.viewModel?.requestRefreshFinanceList()
        }

        /**
         * Asks the driver to approve the cloud-account agreement before the wallet can be used.
         */
        @JvmStatic
        fun handleNotApproved(activity: WalletFinanceListActivity) {
            // Each call builds a new dialog, and the driver's answer goes to
            // FinanceYunProtocolListener.
            val dialog = WalletYunProtocolDialog.Builder(activity)
                .setUrl("http://crm.driverapp.example/drivers/yunprotocol")
                .setCallBack(FinanceYunProtocolListener(activity))
                .build()
            // Kept so getYunProtocolDialog can reach it; a later call replaces the reference
            // without dismissing the earlier dialog here.
            activity.yunProtocolDialog = dialog
            // DialogFragment.show commits a fragment transaction, so calling this after the
            // activity has saved its state throws IllegalStateException.
            dialog.show(activity.supportFragmentManager, "yunProtocol")
        }
    }
}
