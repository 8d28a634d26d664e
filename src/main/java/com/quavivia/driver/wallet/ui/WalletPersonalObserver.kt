/*
 * Handles personal wallet data by setting the bank name the view model derives from the returned
 * name. It then schedules focus onto the card number field.
 */
package com.quavivia.driver.wallet.ui

import androidx.lifecycle.Observer
import com.quavivia.driver.proto.DriverService

class WalletPersonalObserver(val activity: WalletConfirmAccountActivity) : Observer<DriverService.WalletPersonalResponse> {
    override fun onChanged(response: DriverService.WalletPersonalResponse) {
        applyPersonalResponse(response)
    }

    private fun applyPersonalResponse(response: DriverService.WalletPersonalResponse) {
        activity.setBankName(WalletConfirmAccountActivity.getViewModelOf(activity).bankNameCompared(response.result.bankName))
        // BankCardFocusRunnable runs after 50 ms on the card field's queue, not inside this
        // callback.
        activity.getBinding().bankCardNumberContent.postDelayed(BankCardFocusRunnable(this), 50)
    }
}
