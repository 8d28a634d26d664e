/*
 * Dismisses the given RecommendCarDialog on any click, even after state saving.
 */
package com.quavivia.driver.widget

import android.view.View

internal class CloseDialogClickListener(private val dialog: RecommendCarDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismissAllowingStateLoss()
    }
}
