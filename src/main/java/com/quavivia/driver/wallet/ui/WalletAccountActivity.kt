/*
 * Shows the wallet account screen by binding its layout to a WalletAccountViewModel and to that
 * model's response, then asking the model for the personal wallet info once the activity is
 * created. The base class drives the overridden hooks, and their order matters: getViewModel must
 * run before setBindingContentView, which reads viewModel, and setBindingContentView must run
 * before initTitleBar, which reads binding. Otherwise the lateinit access throws.
 */
package com.quavivia.driver.wallet.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.quavivia.driver.R
import com.quavivia.driver.activity.ActivityNavigator
import com.quavivia.driver.activity.databinding.BaseDatabindingActivity
import com.quavivia.driver.activity.databinding.ObservableViewModel
import com.quavivia.driver.databinding.WalletAccountActivityBinding
import com.quavivia.driver.AppResources.ViewIds
import com.quavivia.driver.wallet.viewmodel.WalletAccountViewModel

class WalletAccountActivity : BaseDatabindingActivity() {

    companion object {

        /**
         * Starts the screen with no extras and without waiting for a result.
         */
        fun start(activity: Activity) {
            ActivityNavigator.from(activity).to(WalletAccountActivity::class.java).start()
        }
    }


    private lateinit var binding: WalletAccountActivityBinding
    private lateinit var viewModel: WalletAccountViewModel

    override fun getViewModel(): ObservableViewModel {
        // The model is stored here as well as returned, because setBindingContentView and onCreate
        // read it later.
        viewModel = ViewModelProviders.of(this)[WalletAccountViewModel::class.java]
        return viewModel
    }

    override fun initTitleBar() {
        val titleBar: View = binding.titleBar
        val textView = titleBar.findViewById<TextView>(ViewIds.titleText)
        bindTitle(textView)
        // The !! throws if the title bar layout has no back icon view.
        val imageView = titleBar.findViewById<ImageView>(ViewIds.backIcon)!!
        imageView.setOnClickListener { onTitleBarBackIconClick() }
    }

    override fun setBindingContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.wallet_account_activity)
        binding.viewModel = viewModel
        binding.walletInfo = viewModel.response
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, which must already have called getViewModel, or the
        // lateinit viewModel is not yet set.
        viewModel.getWalletPersonalInfo()
    }

}
