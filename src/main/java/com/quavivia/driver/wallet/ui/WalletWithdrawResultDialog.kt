/*
 * Shows the outcome of a withdrawal. The title comes from the succeed flag, and the message line
 * appears only when a message is set. The single button dismisses the dialog and then calls
 * onFinish. Builder and Config work as in the confirm dialog: build() hands the same Config to the
 * new fragment, and a fragment restored from saved state dismisses itself. Neither back nor an
 * outside touch closes it, so the button is the only way out.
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
import com.quavivia.driver.util.DisplayUtil

/**
 * Desc: 提现结果弹框
 */
class WalletWithdrawResultDialog : DialogFragment() {
    internal lateinit var config: Config

    interface OnButtonClickListener {
        fun onFinish()
    }

    class Config {
        lateinit var context: Context
        var succeed: Boolean = false
        var message: String? = null
        var listener: OnButtonClickListener? = null
    }

    class Builder(context: Context) {
        internal var config: Config = Config().apply { this.context = context }

        fun setSucceed(succeed: Boolean): Builder {
            config.succeed = succeed
            return this
        }

        fun setMessage(message: String): Builder {
            config.message = message
            return this
        }

        fun setListener(listener: OnButtonClickListener): Builder {
            config.listener = listener
            return this
        }

        fun build(): WalletWithdrawResultDialog {
            return WalletWithdrawResultDialog().also { it.config = config }
        }
    }

    override fun onResume() {
        super.onResume()
        val window = dialog!!.window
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
        // Because back can't close it, the dialog can't be left without the button's onFinish
        // call.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(initView())
        return dialog
    }

    private fun initView(): View {
        val view = LayoutInflater.from(config.context).inflate(R.layout.wallet_withdraw_result_dialog, null)
        view.findViewById<TextView>(R.id.wallet_withdraw_result_title)!!
            .setText(if (config.succeed) R.string.wallet_withdraw_succeed else R.string.wallet_withdraw_failed)
        val message = view.findViewById<TextView>(R.id.wallet_withdraw_result_message)!!
        message.text = config.message
        // A null message and an empty one both hide the view, so no blank gap remains;
        // setMessage("") gives GONE.
        message.visibility = if (config.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.wallet_withdraw_result_button)!!.setOnClickListener(WithdrawResultClickListener(this))
        return view
    }

    /**
     * Closes the dialog and tells the listener.
     */
    fun handleButtonClick() {
        // dismiss() comes first, so the listener runs while the dialog is already closing; without
        // a listener, the dialog only closes.
        dismiss()
        config.listener?.onFinish()
    }
}
