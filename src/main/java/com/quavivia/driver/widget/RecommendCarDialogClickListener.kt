/*
 * Handles a click on RecommendCarDialog's view icon by passing the config's url and title to
 * sureClicked, disabling the icon, then dismissing the dialog allowing state loss.
 */
package com.quavivia.driver.widget

import android.view.View
import android.widget.ImageView
import com.quavivia.driver.click.DebouncedClickListener

internal class RecommendCarDialogClickListener(private val dialog: RecommendCarDialog, private val imageView: ImageView) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        dialog.sureClicked(dialog.config.url, dialog.config.title)
        imageView.isEnabled = false
        dialog.dismissAllowingStateLoss()
    }
}
