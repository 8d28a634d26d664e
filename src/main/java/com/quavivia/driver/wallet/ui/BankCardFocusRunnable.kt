/*
 * Makes the bank card number field focusable again, focuses it and puts the cursor after its last
 * character.
 */
package com.quavivia.driver.wallet.ui

class BankCardFocusRunnable(private val owner: WalletPersonalObserver) : Runnable {
    override fun run() {
        owner.activity.getBinding().bankCardNumberContent.isFocusable = true
        owner.activity.getBinding().bankCardNumberContent.isFocusableInTouchMode = true
        owner.activity.getBinding().bankCardNumberContent.requestFocus()
        // When the text is null, no selection is set.
        owner.activity.getBinding().bankCardNumberContent.text?.length?.let {
            owner.activity.getBinding().bankCardNumberContent.setSelection(it)
        }
    }
}
