/*
 * Shows a centered, untitled dialog that asks the user to accept a cloud-account agreement, with a
 * close button, a confirm button and an underlined link to the agreement. Callers fill a Config
 * through Builder and call build, which stores the Config in the fragment's arguments. onCreate
 * reads it back, and onCreateDialog inflates the view from its context. Every tap reports to the
 * Config's listener: close and confirm then dismiss the dialog, while the link leaves it open.
 */
package com.quavivia.driver.wallet.ui

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.Spanned
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.quavivia.driver.R
import com.quavivia.driver.util.DisplayUtil

@Suppress("DEPRECATION")
/**
 * Desc: 云账户协议弹框
 */
class WalletYunProtocolDialog : DialogFragment() {
    /**
     * Set in onCreate from the arguments; reading it before then throws.
     */
    internal lateinit var config: Config

    interface OnButtonClickListener {
        fun onSureYunProtocol()
        fun onToYunProtocolPage(url: String?)
        fun onQuit()
    }

    /**
     * Typical use is Builder(ctx).setUrl(...).setCallBack(...).build(), which returns a fragment
     * that the caller still has to show.
     */
    class Builder(context: Context) {
        internal var config: Config = Config().apply { this.context = context }
        fun setUrl(url: String): Builder {
            config.url = url
            return this
        }

        fun setCallBack(listener: OnButtonClickListener): Builder {
            config.mCallBack = listener
            return this
        }

        fun build(): WalletYunProtocolDialog {
            return newIntance(config)
        }
    }

    override fun onResume() {
        super.onResume()
        val window = dialog!!.window
        // Width is 85 percent of the screen, so a 1080-pixel-wide screen gives 918 pixels; height
        // follows the content.
        window?.setLayout((DisplayUtil.screenWidth * 0.85f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key must match the one newIntance writes, and the !! throws if the fragment was
        // created without arguments.
        config = arguments?.getParcelable<Config>("config")!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A restored fragment's config holds the destroyed screen's context and callback, or none
        // after process death, so it closes rather than being rebuilt.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return super.onCreateDialog(savedInstanceState)
        }
        var config = this.config
        val context = config.context
        val dialog = Dialog(context, R.style.Dialog_QRCode)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The back key dismisses the dialog without calling any listener method, while taps
        // outside it are ignored.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(initView())
        return dialog
    }

    internal fun initView(): View {
        // Inflating with a null parent drops the root view's layout params, so the size comes only
        // from onResume.
        val view = LayoutInflater.from(config.context).inflate(R.layout.wallet_financelist_yunprotocol_dlg, null)

        // 关闭按钮
        val close = view.findViewById<ImageView>(R.id.wallet_yunprotocol_cancel)!!
        close.setOnClickListener {
            config.mCallBack?.onQuit()
            dismiss()
        }

        // 引导开通云账户
        val confirm = view.findViewById<Button>(R.id.wallet_yunprotocol_confirm)!!
        confirm.setOnClickListener {
            config.mCallBack?.onSureYunProtocol()
            dismiss()
        }

        // 云账户协议链接
        val tvYunProtocolContent = view.findViewById<TextView>(R.id.wallet_yunprotocol_content)!!
        tvYunProtocolContent.visibility = View.VISIBLE
        val link: Spanned
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            link = Html.fromHtml("<u>点击查看云账户协议<u/>", Html.FROM_HTML_MODE_LEGACY)
        } else {
            link = Html.fromHtml("<u>点击查看云账户协议<u/>")
        }
        tvYunProtocolContent.text = link
        // Passes url, which is null when setUrl was never called, and does not dismiss the dialog.
        tvYunProtocolContent.setOnClickListener {
            config.mCallBack?.onToYunProtocolPage(config.url)
        }

        return view
    }

    class Config() : Parcelable {
        lateinit var context: Context
        var url: String? = null
        var mCallBack: OnButtonClickListener? = null

        /**
         * Only url is read, so a Config rebuilt from a parcel has no context and no callback, and
         * reading context throws.
         */
        constructor(parcel: Parcel) : this() {
            url = parcel.readString()
        }

        /**
         * Only url is written, because neither Context nor the listener interface is Parcelable.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up this CREATOR object to rebuild a Config from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<Config> {
            override fun createFromParcel(parcel: Parcel): Config {
                return Config(parcel)
            }

            override fun newArray(size: Int): Array<Config?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        fun newIntance(config: Config): WalletYunProtocolDialog {
            val args = Bundle()
            // The "config" key is the one onCreate reads the Config back with.
            args.putParcelable("config", config)
            val dialog = WalletYunProtocolDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
