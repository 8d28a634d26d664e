/*
 * Handles a click on a BeginnerGuideDialog button by passing the dialog config's url and title to
 * sureClicked, disabling the button, then dismissing the dialog allowing state loss.
 */
package com.quavivia.driver.widget

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.quavivia.driver.click.DebouncedClickListener

internal class BeginnerGuideClickListener(private val dialog: BeginnerGuideDialog, private val button: AppCompatButton) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        dialog.sureClicked(dialog.config.url, dialog.config.title)
        button.isEnabled = false
        dialog.dismissAllowingStateLoss()
    }
}
