/*
 * Debounced click listener tied to an OrderReceivedPanel. Its click handler leaves the popup list
 * and the panel unchanged.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class OrderReceivedCloseClick extends DebouncedClickListener {
    final OrderReceivedPanel panel;

    OrderReceivedCloseClick(OrderReceivedPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onDebouncedClick(View view) {
    }
}
