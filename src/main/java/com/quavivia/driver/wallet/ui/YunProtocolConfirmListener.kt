package com.quavivia.driver.wallet.ui

import android.view.View
import com.quavivia.driver.listener.NoMultiClickListener

class YunProtocolConfirmListener(private val dialog: WalletYunProtocolDialog) : NoMultiClickListener() {
    override fun onNoMultiClick(v: View) {
        // Dismiss first, so the dialog closes even when no listener is set.
        dialog.dismiss()
        dialog.getConfig().getListener()?.onSureYunProtocol()
    }
}
