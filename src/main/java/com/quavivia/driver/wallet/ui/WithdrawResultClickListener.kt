/*
 * Routes a debounced click on the withdraw result dialog's button to its click handler.
 */
package com.quavivia.driver.wallet.ui

import android.view.View
import com.quavivia.driver.click.DebouncedClickListener

class WithdrawResultClickListener(private val dialog: WalletWithdrawResultDialog) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        dialog.handleButtonClick()
    }
}
