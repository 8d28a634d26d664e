/*
 * Confirms the protocol dialog by dismissing it first, then telling the optional callback the user
 * accepted.
 */
package com.quavivia.driver.wallet.ui

import android.view.View
import com.quavivia.driver.click.DebouncedClickListener

class YunProtocolConfirmListener(private val dialog: WalletYunProtocolDialog) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        dialog.dismiss()
        dialog.config.mCallBack?.onSureYunProtocol()
    }
}
