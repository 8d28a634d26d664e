/*
 * Debounced click listener that keeps the panel whose bindViewHolder attached it to the item view.
 */
package com.quavivia.driver.popups;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class PanelClickListener extends DebouncedClickListener {

    final BasePanel panel;

    PanelClickListener(BasePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onDebouncedClick(View v) {

    }
}
