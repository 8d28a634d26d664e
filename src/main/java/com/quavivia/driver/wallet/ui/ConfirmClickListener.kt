package com.quavivia.driver.wallet.ui

import android.view.View
import com.quavivia.driver.listener.NoMultiClickListener

/**
 * Passes the tap to the dialog's confirm step.
 */
class ConfirmClickListener(private val dialog: WalletWithdrawConfirmDialog) :
    NoMultiClickListener() {

    override fun onNoMultiClick(v: View) {
        dialog.confirm()
    }
}
