/*
 * Shows a single wallet transaction, looked up by the serial number passed in the launch intent.
 * It uses no view model. During initViews, the layout's detailResult is first set to an empty
 * placeholder. The detail request is then sent through the wallet API, with a
 * FinanceDetailCallback that is handed this activity.
 */
package com.quavivia.driver.wallet.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import com.quavivia.driver.AppResources.ViewIds
import com.quavivia.driver.R
import com.quavivia.driver.activity.ActivityNavigator
import com.quavivia.driver.activity.databinding.BaseDatabindingActivity
import com.quavivia.driver.activity.databinding.ObservableViewModel
import com.quavivia.driver.activity.order.OrderHistoryDetailsActivity
import com.quavivia.driver.api.ApiRegistry
import com.quavivia.driver.api.WalletApi
import com.quavivia.driver.databinding.WalletFinanceDetailBinding
import com.quavivia.driver.proto.DriverService

class WalletFinanceDetailActivity : BaseDatabindingActivity() {
    val TAG: String = "WalletFinanceDetailActivity"
    /**
     * Nullable, and set in setBindingContentView. Later code dereferences it with !!, which relies
     * on that method having already run.
     */
    var mBinding: WalletFinanceDetailBinding? = null
    lateinit var orderId: String
    /**
     * Looked up once per instance from ApiRegistry when the activity is constructed.
     */
    private var mWalletController = ApiRegistry.getApi(WalletApi::class.java)

    override fun getViewModel(): ObservableViewModel? {
        return null
    }

    override fun setBindingContentView() {
        mBinding = DataBindingUtil.setContentView(this,
                R.layout.wallet_financedetail_act) as WalletFinanceDetailBinding
    }

    override fun initTitleBar() {
        bindTitle(mBinding!!.titleBar.findViewById<TextView>(ViewIds.titleText))
        mBinding!!.titleBar.findViewById<ImageView>(ViewIds.backIcon)!!.setOnClickListener { onTitleBarBackIconClick() }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        val serialNo = intent.getStringExtra("serialNo")

        // Placeholder with a zero amount and empty strings, so the layout has a non-null result to
        // render while the asynchronous request is still pending.
        val detail = DriverService.WalletFinanceDetailResponse.Result.newBuilder()
        detail.setAmount(0)
        detail.type = ""
        detail.category = ""
        mBinding!!.detailResult = detail.build()
        // serialNo!! throws if the activity was started without the extra. The show function puts
        // that extra on the intent.
        requestFinanceDetail(serialNo!!)
    }

    fun requestFinanceDetail(serialNo: String) {
        mWalletController.getFinanceDetail(serialNo).async(FinanceDetailCallback(this@WalletFinanceDetailActivity, this));
    }

    fun viewDetails(v: View) {
        OrderHistoryDetailsActivity.start(this, orderId);
    }

    companion object launcher {
        /**
         * Uses start rather than startForResult, so no result goes back to the calling screen.
         */
        fun show(activity: FragmentActivity, serialNo: String) {
            ActivityNavigator.from(activity).to(
                    WalletFinanceDetailActivity::class.java).putExtra("serialNo",
                    serialNo).start()
        }
    }
}
