/*
 * Applies a bank picked in the chooser dialog by storing its name, showing it in the bank name
 * field in dark gray, then rechecking input.
 */
package com.quavivia.driver.wallet.ui

import androidx.core.content.ContextCompat
import com.quavivia.driver.R

class BankChooseListener(private val activity: WalletConfirmAccountActivity) : BankChooseDialog.BankSelectListener {
    override fun onBankSelected(response: BankChooseDialog.BankItem) {
        activity.setBankName(response.name)
        activity.getBinding().bankNameContent.text = response.name
        activity.getBinding().bankNameContent.setTextColor(ContextCompat.getColor(activity, R.color.gray_333333))
        activity.checkInput()
    }
}
