/*
 * Forwards each click that DebouncedClickListener passes to onDebouncedClick on to the dialog's
 * dismiss().
 */
package com.quavivia.driver.wallet.ui

import android.view.View
import com.quavivia.driver.click.DebouncedClickListener

internal class DismissClickListener(private val dialog: WalletWithdrawConfirmDialog) :
    DebouncedClickListener() {

    override fun onDebouncedClick(v: View) {
        dialog.dismiss()
    }
}
