package com.quavivia.driver.wallet.ui

import android.view.View
import com.quavivia.driver.listener.NoMultiClickListener

class YunProtocolSubmitListener(private val dialog: WalletYunProtocolDialog) : NoMultiClickListener() {
    override fun onNoMultiClick(v: View) {
        // The dialog stays open and the config's protocol is handed to the callback.
        dialog.getConfig().getListener()?.onToYunProtocolPage(dialog.getConfig().getProtocol())
    }
}
