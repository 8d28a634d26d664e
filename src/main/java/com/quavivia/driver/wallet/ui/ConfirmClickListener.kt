/*
 * Forwards each click that DebouncedClickListener passes to onDebouncedClick on to the dialog's
 * confirm().
 */
package com.quavivia.driver.wallet.ui

import android.view.View
import com.quavivia.driver.click.DebouncedClickListener

class ConfirmClickListener(private val dialog: WalletWithdrawConfirmDialog) :
    DebouncedClickListener() {

    override fun onDebouncedClick(v: View) {
        dialog.confirm()
    }
}
