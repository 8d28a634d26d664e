/*
 * Passes each bank card text change to the activity, storing it before input is rechecked.
 */
package com.quavivia.driver.wallet.ui

class BankCardChangeListener(private val activity: WalletConfirmAccountActivity) : BankCardTextWatcher.TextChangedCallBack {
    override fun onTextChange(bankCard: String) {
        activity.setBankCardNo(bankCard)
        activity.checkInput()
    }
}
