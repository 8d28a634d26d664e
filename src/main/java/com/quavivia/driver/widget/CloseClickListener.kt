/*
 * Dismisses the given BeginnerGuideDialog on any click, even after state saving.
 */
package com.quavivia.driver.widget

import android.view.View

internal class CloseClickListener(private val dialog: BeginnerGuideDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismissAllowingStateLoss()
    }
}
