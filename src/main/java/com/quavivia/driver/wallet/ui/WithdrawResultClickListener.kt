package com.quavivia.driver.wallet.ui

import android.view.View
import com.quavivia.driver.listener.NoMultiClickListener

/**
 * Every tap goes straight to the dialog's handleButtonClick; no logic lives here.
 */
class WithdrawResultClickListener(private val dialog: WalletWithdrawResultDialog) : NoMultiClickListener() {
    override fun onNoMultiClick(v: View) {
        dialog.handleButtonClick()
    }
}
