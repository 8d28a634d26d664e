/*
 * Lets the driver confirm the bank name and card number, then withdraws the amount passed in by
 * start and returns whether it worked. Pressing Next asks the view model to update the bank info.
 * The updateBankInfoResult observer then either starts walletWithdrawApply or shows the failure,
 * and the withdrawResult observer shows the final dialog. Button state depends on bankCard and
 * bankName, which are set through the public setters, followed by checkInput. Both exits, the
 * title bar back icon and the back key, go through onTitleBarBackIconClick, which always sets
 * RESULT_OK and reports the outcome in the isWithdrawal extra.
 */
package com.quavivia.driver.wallet.ui

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.quavivia.driver.R
import com.quavivia.driver.activity.ActivityNavigator
import com.quavivia.driver.activity.databinding.BaseDatabindingActivity
import com.quavivia.driver.activity.databinding.ObservableViewModel
import com.quavivia.driver.databinding.WalletConfirmAccountActivityBinding
import com.quavivia.driver.AppResources.ViewIds
import com.quavivia.driver.wallet.viewmodel.WalletAccountViewModel

class WalletConfirmAccountActivity : BaseDatabindingActivity() {

    companion object {

        /**
         * Callers match this code in their result handling, since start launches for a result with
         * it.
         */
        const val WALLET_CONFIRM_ACCOUNT_REQUEST = 11000

        /**
         * These static accessors read the activity's private fields, so code that holds only the
         * activity instance can reach them.
         */
        @JvmStatic
        fun getViewModelOf(activity: WalletConfirmAccountActivity) = activity.viewModel

        @JvmStatic
        fun getTaxPercent(activity: WalletConfirmAccountActivity) = activity.taxPercent

        @JvmStatic
        fun getBankName(activity: WalletConfirmAccountActivity) = activity.bankName

        @JvmStatic
        fun getAmount(activity: WalletConfirmAccountActivity) = activity.availableAmount

        @JvmStatic
        fun getCardNo(activity: WalletConfirmAccountActivity) = activity.bankCard

        /**
         * The extra keys must match the ones initData reads back. If an extra is missing, initData
         * falls back to 0.
         */
        fun start(activity: Activity, availableAmount: Int, taxPercent: Int) {
            ActivityNavigator.from(activity).to(WalletConfirmAccountActivity::class.java)
                .putExtra("availableAmount", availableAmount)
                .putExtra("taxPercent", taxPercent)
                .startForResult(WALLET_CONFIRM_ACCOUNT_REQUEST)
        }
    }


    private lateinit var binding: WalletConfirmAccountActivityBinding
    private lateinit var viewModel: WalletAccountViewModel

    /**
     * Both stay 0 if the launching intent lacks the extra.
     */
    private var availableAmount: Int = 0
    private var taxPercent: Int = 0

    /**
     * Stays false until a result dialog reports success, and is sent back to the caller on exit.
     */
    private var isWithdrawal = false
    /**
     * While either of these is empty or blank, isEnabledBtnNext keeps Next disabled.
     */
    private var bankCard: String = ""
    private var bankName: String = ""

    /**
     * 银行名称列表
     */
    private var bankNameList: MutableList<BankChooseDialog.BankItem> = ArrayList()

    override fun getViewModel(): ObservableViewModel {
        viewModel = ViewModelProviders.of(this)[WalletAccountViewModel::class.java]
        return viewModel
    }

    override fun initTitleBar() {
        val titleBar: View = binding.titleBar
        val textView = titleBar.findViewById<TextView>(ViewIds.titleText)
        bindTitle(textView)
        val imageView = titleBar.findViewById<ImageView>(ViewIds.backIcon)!!
        imageView.setOnClickListener { onTitleBarBackIconClick() }
    }

    override fun setBindingContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.wallet_confirm_account_activity)
        binding.viewModel = viewModel
        binding.walletInfo = viewModel.response
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        // initData registers the observers before the info request is fired.
        getWalletPersonalInfo()
    }

    private fun initData() {
        availableAmount = intent.getIntExtra("availableAmount", 0)
        taxPercent = intent.getIntExtra("taxPercent", 0)

        // 银行名称
        binding.bankNameContent.setOnClickListener { showBankNameDialog() }
        // Each bank from the string array starts out unselected, in resource order.
        val bankNames = resources.getStringArray(R.array.bank_name_list)
        for (item in bankNames)
            bankNameList.add(BankChooseDialog.BankItem(item, false))
        viewModel.bankNameList = bankNameList

        // 银行账号
        BankCardTextWatcher.bind(binding.bankCardNumberContent, 24, BankCardChangeListener(this))

        // Next asks for confirmation, which updates the card info; the withdrawal starts once
        // updateBankInfoResult reports success.
        binding.btnNext.setOnClickListener(ConfirmAccountClickListener(this))

        // 提现后服务器返回结果刷新界面
        viewModel.withdrawResult.observe(this, Observer<HashMap<String, Any>> { result ->
            if (result != null && result.isNotEmpty()) {
                // A null or empty map shows nothing.
                showWithdrawResultDialog(result)
            }
        })

        // 从服务器获取返回结果后刷新界面
        viewModel.updateBankInfoResult.observe(this, Observer<HashMap<String, Any>> { accountResult ->
            if (accountResult?.get("succeed") == true) {
                // Only a Boolean true under "succeed" moves on to the withdrawal, which uses the
                // amount from the launching intent.
                viewModel.walletWithdrawApply(availableAmount)
            } else if (accountResult != null) {
                // This covers any other non-null map, but showWithdrawResultDialog shows nothing
                // when "succeed" is missing or not a Boolean.
                showWithdrawResultDialog(accountResult)
            }
        })

        // Arrival of personal info takes its bank name and rechecks the button state.
        viewModel.walletPersonalResponse.observe(this, WalletPersonalObserver(this))
    }

    private fun getWalletPersonalInfo() {
        viewModel.getWalletPersonalInfo()
    }

    private fun showWithdrawResultDialog(result: HashMap<String, Any>) {
        // If the value is missing or not a Boolean, the cast gives null, so no dialog appears and
        // isWithdrawal keeps its old value.
        val succeed = result.get("succeed") as? Boolean
        if (succeed != null) {
            isWithdrawal = succeed
            val builder = WalletWithdrawResultDialog.Builder(this)
                .setSucceed(succeed)
                .setListener(object : WalletWithdrawResultDialog.OnButtonClickListener {
                    override fun onFinish() {
                        if (succeed) {
                            // Only a successful result closes the screen from the dialog. A
                            // failure leaves it open so the user can retry.
                            onTitleBarBackIconClick()
                        }
                    }
                })
            val msg = result.get("msg") as? String
            // The message is set only when the map holds a String under "msg". For example,
            // {"succeed": false, "msg": "x"} shows a failure dialog that says "x".
            if (msg is String) builder.setMessage(msg)
            val showDialog = builder.build()
            showDialog.show(supportFragmentManager, "withdrawFinish")
        }
    }

    private fun showBankNameDialog() {
        val bankDialog = BankChooseDialog.BankChooseDialogBuilder(this)
            .setBanks(bankNameList)
            .setListener(BankChooseListener(this))
            .build()
        bankDialog.show(supportFragmentManager, "bankName")
    }

    fun getBinding() = binding

    /**
     * These setters do not refresh the button, so checkInput has to be called after them.
     */
    fun setBankName(name: String) {
        bankName = name
    }

    fun setBankCardNo(card: String) {
        bankCard = card
    }

    fun checkInput() = isEnabledBtnNext()

    /**
     * 重新检查提现按钮是否可点
     */
    private fun isEnabledBtnNext() {
        if (TextUtils.isEmpty(bankCard)) {
            binding.btnNext.isEnabled = false
        } else if (TextUtils.isEmpty(bankName.replace(" ", "").trim())) {
            // Spaces are stripped before the check. For example, a name of "  " becomes "", so the
            // button stays disabled.
            binding.btnNext.isEnabled = false
        } else {
            // The card number is only checked for being non-empty here. Its length is left to the
            // watcher bound in initData.
            binding.btnNext.isEnabled = true
        }
    }

    override fun onTitleBarBackIconClick() {
        val intent = intent
        // This reuses the launching intent, so availableAmount and taxPercent go back to the
        // caller along with isWithdrawal.
        intent.putExtra("isWithdrawal", isWithdrawal)
        setResult(Activity.RESULT_OK, intent)
        ActivityNavigator.finishActivity(this)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Handling the back key on key-up sends it through the same exit path, so the result
            // is always set. Returning true keeps the default back handling from also running.
            onTitleBarBackIconClick()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }
}
