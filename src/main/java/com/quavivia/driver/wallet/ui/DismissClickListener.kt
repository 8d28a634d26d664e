package com.quavivia.driver.wallet.ui

import android.view.View
import com.quavivia.driver.listener.NoMultiClickListener

/**
 * Closes the dialog without confirming the withdrawal.
 */
internal class DismissClickListener(private val dialog: WalletWithdrawConfirmDialog) :
    NoMultiClickListener() {

    override fun onNoMultiClick(v: View) {
        dialog.dismiss()
    }
}
