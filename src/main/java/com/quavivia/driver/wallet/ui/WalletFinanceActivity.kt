/*
 * Shows a driver's wallet finance summary and tells the launching screen whether a withdrawal
 * happened while it was open. The base activity's hooks must run in a fixed order. getViewModel
 * stores the view model, setBindingContentView then binds it, and both must be done by the time
 * super.onCreate returns. onCreate next wires the click listeners on the binding and asks the view
 * model to load the finance info. Leaving through the title bar and leaving with the hardware back
 * key both end in the same result path. A confirmed withdrawal from the account screen sets the
 * flag and triggers a reload.
 */
package com.quavivia.driver.wallet.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.quavivia.driver.AppResources.ViewIds
import com.quavivia.driver.R
import com.quavivia.driver.activity.ActivityNavigator
import com.quavivia.driver.activity.databinding.BaseDatabindingActivity
import com.quavivia.driver.activity.databinding.ObservableViewModel
import com.quavivia.driver.databinding.WalletFinanceActivityBinding
import com.quavivia.driver.wallet.viewmodel.WalletFinanceViewModel

class WalletFinanceActivity : BaseDatabindingActivity() {
    private lateinit var binding: WalletFinanceActivityBinding
    private lateinit var viewModel: WalletFinanceViewModel
    /**
     * Starts as false and only ever becomes true. Once a withdrawal is confirmed, later results
     * carrying false do not reset it, so the withdrawal is still reported on exit.
     */
    private var isWithdrawal = false

    override fun initTitleBar() {
        bindTitle(binding.titleBar.findViewById<TextView>(ViewIds.titleText))
        binding.titleBar.findViewById<ImageView>(ViewIds.backIcon)!!.setOnClickListener { onTitleBarBackIconClick() }
    }

    override fun getViewModel(): ObservableViewModel {
        // Must run before setBindingContentView, which reads this lateinit field and would throw
        // if it were still unset.
        viewModel = ViewModelProviders.of(this).get<WalletFinanceViewModel>(WalletFinanceViewModel::class.java)
        return viewModel
    }

    override fun setBindingContentView() {
        binding = DataBindingUtil.setContentView(this,
                R.layout.wallet_finance_activity) as WalletFinanceActivityBinding
        binding.setViewModel(viewModel)
        binding.setFinanceResult(viewModel.response)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews(binding)
        viewModel.getWalletFinanceInfo()
    }

    private fun initViews(binding: WalletFinanceActivityBinding) {
        binding.withdrawButton.setOnClickListener(FinanceDetailClickListener(this@WalletFinanceActivity))
        binding.recordLayout.setOnClickListener(FinanceViewClickListener(this@WalletFinanceActivity))
        binding.accountLayout.setOnClickListener(WalletAccountClickListener(this@WalletFinanceActivity))
        binding.ruleLayout.setOnClickListener(PutExplainClickListener(this@WalletFinanceActivity))
    }

    // Tells the caller whether a withdrawal was made before closing.
    override fun onTitleBarBackIconClick() {
        // The launching intent is reused as the result data, so the caller gets its own extras
        // back along with the flag.
        val intent = intent
        intent.putExtra("isWithdrawal", isWithdrawal)
        setResult(Activity.RESULT_OK, intent)
        ActivityNavigator.finishActivity(this)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key is intercepted. Returning true skips the default back handling, so the
        // result is set before the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onTitleBarBackIconClick()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == WalletConfirmAccountActivity.WALLET_CONFIRM_ACCOUNT_REQUEST) {
            // result is null when no data intent came back. The safe call plus the null check
            // treat that case the same as false.
            val result = data?.getBooleanExtra("isWithdrawal", false)
            // Reload the finance info once a withdrawal has been made.
            if (result != null && result) {
                isWithdrawal = result
                viewModel.getWalletFinanceInfo()
            }
        }
    }

    companion object {
        const val WALLET_FINACE_REQUEST_CODE = 10000

        /**
         * Marked static so that Java code can fetch the view model of a given activity instance.
         */
        @JvmStatic
        fun getViewModelOf(activity: WalletFinanceActivity) = activity.viewModel

        /**
         * Starts the screen for a result using WALLET_FINACE_REQUEST_CODE. The launcher must match
         * that code in order to read the isWithdrawal extra.
         */
        fun show(activity: Activity) {
            ActivityNavigator.from(activity).to(WalletFinanceActivity::class.java).startForResult(
                    WALLET_FINACE_REQUEST_CODE)
        }
    }

}
