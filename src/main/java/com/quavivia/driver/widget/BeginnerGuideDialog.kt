/*
 * Shows a dialog whose layout has a close icon and a view button, configured from a Config that
 * Builder fills in. build() puts the Config in the fragment's arguments, onCreate reads it back,
 * and onCreateDialog inflates the layout using the context the Config carries. sureClicked hands
 * the Config's url and title to the registered callback. Only title and url are written to a
 * Parcel, so the context and callback exist only on the Config object that Builder created.
 */
package com.quavivia.driver.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.DialogFragment
import com.quavivia.driver.R
import com.quavivia.driver.util.DisplayUtil

class BeginnerGuideDialog : DialogFragment() {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var config: Config

    companion object {
        fun newIntance(config: Config): BeginnerGuideDialog {
            val d = BeginnerGuideDialog()
            Bundle().let { args ->
                args.putParcelable("config", config)
                d.arguments = args
            }
            return d
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the fragment was created without the "config" argument, so instances must come
        // from newIntance or Builder.
        config = arguments?.getParcelable<Config>("config")!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Restored by the system (a rotation, a restart), it has lost what Builder gave it (the
        // parceled Config keeps no context or callback): close it.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return super.onCreateDialog(savedInstanceState)
        }
        // Inflation and the window use the context passed to Builder, not the fragment's host.
        val dialog = Dialog(config.context, R.style.Dialog_QRCode)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        // Back can cancel the dialog, but a touch outside it does not.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(initView())
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // 83% of the screen width, centered
        dialog!!.window?.apply {
            setLayout(
                (DisplayUtil.getScreenWidth() * 0.83f).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
        }
    }

    internal fun initView(): View {
        val view = LayoutInflater.from(config.context).inflate(R.layout.beginner_guide_dialog, null)
        // The !! calls require the layout to contain both iv_close and btn_view. Each listener
        // receives this fragment.
        view.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener(CloseClickListener(this))
        val button = view.findViewById<AppCompatButton>(R.id.btn_view)!!
        button.setOnClickListener(BeginnerGuideClickListener(this, button))
        return view
    }

    internal fun sureClicked(url: String, title: String) {
        // Does nothing when no callback was set.
        config.mCallBack?.onView(url, title)
    }

    class Config(): Parcelable {
        lateinit var title: String
        lateinit var url: String
        lateinit var context: Context
        var mCallBack: OnButtonClickListener? = null

        /**
         * Reads back in the order writeToParcel writes, title then url. Changing one order without
         * the other swaps the fields.
         */
        constructor(parcel: Parcel) : this() {
            title = parcel.readString()!!
            url = parcel.readString()!!
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Both lateinit fields must be set by then, or this throws.
            parcel.writeString(title)
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Config> {
            override fun createFromParcel(parcel:Parcel):Config{
                return Config(parcel)
            }

            override fun newArray(size: Int): Array<Config?> {
                return arrayOfNulls(size)
            }

        }

    }

    class Builder(context: Context) {
        internal var config = Config()

        init {
            config.context = context
        }

        fun setTitle(title: String) = apply { config.title = title }
        fun setUrl(url: String) = apply { config.url = url }
        fun setCallBack(listener: OnButtonClickListener) =
            apply { config.mCallBack = listener }

        /**
         * Passes this same Config instance, so setters called after build still change the
         * dialog's Config.
         */
        fun build() = newIntance(config)
    }

    interface OnButtonClickListener {
        fun onView(url: String, title: String)
    }
}
