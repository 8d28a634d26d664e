/*
 * Shows each emitted string resource id as a short toast, resolving the text through the
 * activity's resources at the moment it arrives.
 */
package com.quavivia.driver.wallet.ui

import androidx.lifecycle.Observer
import com.weltario.ToastUtils

internal class StringIdToastObserver(private val activity: WalletFinanceListActivity) :
    Observer<Int> {
    override fun onChanged(stringId: Int) {
        showToast(stringId)
    }

    private fun showToast(stringId: Int) {
        ToastUtils.showShort(
            activity.resources.getString(
                stringId
            )
        )
    }

}
