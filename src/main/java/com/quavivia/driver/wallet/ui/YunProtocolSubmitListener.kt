/*
 * On a debounced click, asks the optional callback to open the protocol page at the configured
 * url.
 */
package com.quavivia.driver.wallet.ui

import android.view.View
import com.quavivia.driver.click.DebouncedClickListener

class YunProtocolSubmitListener(private val dialog: WalletYunProtocolDialog) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        dialog.config.mCallBack?.onToYunProtocolPage(dialog.config.url)
    }
}
