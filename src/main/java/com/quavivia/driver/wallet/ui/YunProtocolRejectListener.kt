package com.quavivia.driver.wallet.ui

import android.view.View
import com.quavivia.driver.listener.NoMultiClickListener

class YunProtocolRejectListener(private val dialog: WalletYunProtocolDialog) : NoMultiClickListener() {
    override fun onNoMultiClick(v: View) {
        // Unlike confirm, this does not dismiss; with no listener, a tap does nothing.
        dialog.getConfig().getListener()?.onQuit()
    }
}
