/*
 * Shows a confirmation dialog for a withdrawal. A Builder fills a Config with the amount, tax
 * percent, bank name, card number and listener, and build() hands that Config to a new fragment.
 * onCreateDialog then builds the view from the Config, so the fragment must come from the Builder:
 * reading the lateinit config before it is set throws. A fragment recreated from saved state has
 * no Config and dismisses itself. onResume makes the window 85% of the screen width and centres
 * it.
 */
package com.quavivia.driver.wallet.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.quavivia.driver.R
import com.quavivia.driver.util.BankCardFormatter
import com.quavivia.driver.util.BigDecimalUtilKT
import com.quavivia.driver.util.DisplayUtil

/**
 * Desc: 提现确认弹框，显示金额、服务费率和到账银行卡
 */
class WalletWithdrawConfirmDialog : DialogFragment() {
    internal lateinit var config: Config

    interface OnButtonClickListener {
        fun onWithdraw(amount: Int)
    }

    class Config {
        lateinit var context: Context
        var taxPercent: Int = 0
        var bankName: String = ""
        var amount: Int = 0
        var cardNo: String = ""
        var listener: OnButtonClickListener? = null
    }

    class Builder(context: Context) {
        /**
         * build() hands this same Config instance to the fragment without copying it, so setters
         * called after build() still change what the dialog shows.
         */
        internal var config: Config = Config().apply { this.context = context }

        fun setTaxPercent(taxPercent: Int): Builder {
            config.taxPercent = taxPercent
            return this
        }

        fun setBankName(bankName: String): Builder {
            config.bankName = bankName
            return this
        }

        fun setAmount(amount: Int): Builder {
            config.amount = amount
            return this
        }

        fun setCardNo(cardNo: String): Builder {
            config.cardNo = cardNo
            return this
        }

        fun setListener(listener: OnButtonClickListener): Builder {
            config.listener = listener
            return this
        }

        fun build(): WalletWithdrawConfirmDialog {
            // Only this assignment sets the fragment's config.
            return WalletWithdrawConfirmDialog().also { it.config = config }
        }
    }

    override fun onResume() {
        super.onResume()
        val window = dialog!!.window
        // On a 1080 px wide screen this gives (1080 * 0.85f).toInt() = 918 px; the height follows
        // the content.
        window?.setLayout((DisplayUtil.screenWidth * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A restored fragment has lost the builder's config, so it closes rather than being rebuilt.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return super.onCreateDialog(savedInstanceState)
        }
        val dialog = Dialog(config.context, R.style.Dialog_QRCode)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back closes the dialog, but a touch outside it does not.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(initView())
        return dialog
    }

    private fun initView(): View {
        val view = LayoutInflater.from(config.context).inflate(R.layout.wallet_withdraw_confirm_dialog, null)
        view.findViewById<TextView>(R.id.wallet_withdraw_confirm_amount)!!.text =
            config.context.getString(R.string.wallet_withdraw_amount, BigDecimalUtilKT.transformAmount(config.amount))
        view.findViewById<TextView>(R.id.wallet_withdraw_confirm_tax)!!.text =
            config.context.getString(R.string.wallet_withdraw_tax, config.taxPercent)
        view.findViewById<TextView>(R.id.wallet_withdraw_confirm_bank)!!.text =
            config.context.getString(R.string.wallet_withdraw_bank, config.bankName, BankCardFormatter.maskBankCard(config.cardNo))
        view.findViewById<View>(R.id.wallet_withdraw_confirm_cancel)!!.setOnClickListener(DismissClickListener(this))
        // Both click listeners receive this fragment.
        view.findViewById<View>(R.id.wallet_withdraw_confirm_ok)!!.setOnClickListener(ConfirmClickListener(this))
        return view
    }

    /**
     * Withdraws the amount shown, then closes.
     */
    fun confirm() {
        // The listener runs before dismiss(); with no listener set, the dialog just closes.
        config.listener?.onWithdraw(config.amount)
        dismiss()
    }
}
