/*
 * Shows a centered dialog with a close icon and a view icon whose click hands the configured url
 * and title to a caller-supplied callback. A caller fills a Config through Builder, and build goes
 * through newIntance, which stores that Config in the fragment arguments. onCreate reads it back,
 * onCreateDialog builds the window from its context, and initView wires the icons. Only title and
 * url are parceled, so the context and callback exist only on the instance the Builder made.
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
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.annotation.NonNull
import androidx.fragment.app.DialogFragment
import com.quavivia.driver.R
import com.quavivia.driver.util.DisplayUtil

class RecommendCarDialog : DialogFragment() {

    /**
     * Set in onCreate from the arguments; initView, sureClicked and both click listeners read it,
     * so none of them may run before onCreate.
     */
    internal lateinit var config: Config

    override fun onResume() {
        super.onResume()
        val window = dialog!!.window
        // Width is 83% of the screen width, truncated: a 1080 px screen gives 896 px, and the
        // height follows the content.
        window?.setLayout((DisplayUtil.getScreenWidth() * 0.83f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments hold no "config", so instances must come from newIntance or
        // Builder rather than the bare constructor.
        config = arguments?.getParcelable<Config>("config")!!
    }

    @NonNull
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Restored by the system (a rotation, a restart), it has lost what Builder gave it (the
        // parceled Config keeps no context or callback): close it.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            // A Dialog must still be returned even while the fragment is being dismissed, so a
            // plain default one is handed back.
            return super.onCreateDialog(savedInstanceState)
        }
        val context = config.context
        val dialog = Dialog(context,R.style.Dialog_QRCode)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        // A back press cancels the dialog, but a tap outside it does not.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(initView())
        return dialog
    }

    internal fun initView(): View {
        val view =
            LayoutInflater.from(config.context).inflate(R.layout.recommend_car_dialog, null)
        view.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener(CloseDialogClickListener(this))
        val btnView = view.findViewById<ImageView>(R.id.btn_view)!!
        // This listener passes the url and title to sureClicked, disables the icon and dismisses
        // the dialog.
        btnView.setOnClickListener(RecommendCarDialogClickListener(this,btnView))
        return view
    }

    internal fun sureClicked(url: String, title: String) {
        // With no callback set, a click on the view icon does nothing here.
        config.mCallBack?.onView(url, title)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    class Builder(context: Context) {
        internal var config: Config
        init {
            config = Config()
            config.context = context
        }

        fun setTitle(title: String): Builder {
            config.title = title
            return this
        }

        fun setUrl(url: String): Builder {
            config.url = url
            return this
        }

        fun setCallBack(listener: OnButtonClickListener): Builder {
            config.mCallBack = listener
            return this
        }

        fun build(): RecommendCarDialog {
            // Only creates the fragment; the caller still has to show it.
            return newIntance(config)
        }

    }

    companion object {


        /**
         * The "config" key must match the one onCreate reads.
         */
        fun newIntance(config: Config): RecommendCarDialog {
            val viewPhotoFragment = RecommendCarDialog()
            val args = Bundle()
            args.putParcelable("config", config)
            viewPhotoFragment.arguments = args
            return viewPhotoFragment
        }

    }


    class Config() : Parcelable {
        lateinit var context: Context
        lateinit var title: String
        lateinit var url: String
        var mCallBack: OnButtonClickListener? = null

        constructor(parcel: Parcel) : this() {
            // Reads in the same order writeToParcel writes; a null string makes this throw.
            title = parcel.readString()!!
            url = parcel.readString()!!
        }

        /**
         * title and url are lateinit, so parceling a Config whose setTitle or setUrl was never
         * called throws.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Config> {
                override fun createFromParcel(parcel: Parcel): Config {
                    return Config(parcel)
                }

                override fun newArray(size: Int): Array<Config?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    interface OnButtonClickListener {
        /**
         * Receives the Config's url and title through sureClicked when the view icon is clicked.
         */
        fun onView(url: String, title: String)
    }


}
