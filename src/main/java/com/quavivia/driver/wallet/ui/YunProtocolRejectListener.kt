/*
 * Reports quitting to the optional callback on a debounced click, without dismissing the dialog.
 */
package com.quavivia.driver.wallet.ui

import android.view.View
import com.quavivia.driver.click.DebouncedClickListener

class YunProtocolRejectListener(private val dialog: WalletYunProtocolDialog) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        dialog.config.mCallBack?.onQuit()
    }
}
