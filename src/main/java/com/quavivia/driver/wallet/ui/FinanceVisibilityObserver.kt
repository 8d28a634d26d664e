/*
 * Switches the finance screen between list and empty state: true hides the list and shows the
 * empty layout, false does the reverse. If the activity has no binding, nothing changes; otherwise
 * pending bindings are run at once.
 */
package com.quavivia.driver.wallet.ui

import android.view.View
import androidx.lifecycle.Observer

internal class FinanceVisibilityObserver(private val activity: WalletFinanceListActivity) :
    Observer<Boolean> {
    override fun onChanged(flag: Boolean) {
        updateVisibility(flag)
    }

    private fun updateVisibility(flag: Boolean) {
        val binding = WalletFinanceListActivity.getBinding(activity)
        if (flag) {
            binding?.list?.visibility = View.GONE
            binding?.emptyLayout?.visibility = View.VISIBLE
        } else {
            binding?.emptyLayout?.visibility = View.GONE
            binding?.list?.visibility = View.VISIBLE
        }
        binding?.executePendingBindings()
    }

}
