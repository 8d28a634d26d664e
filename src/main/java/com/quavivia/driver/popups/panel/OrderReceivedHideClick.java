/*
 * Hides the order popup's dialog layout in place by setting it GONE. It does not remove the popup
 * from the activity, so the popup's entry stays in the list.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class OrderReceivedHideClick extends DebouncedClickListener {
    final OrderReceivedPanel panel;
    final OrderReceivedPanel.ViewHolder holder;
    OrderReceivedHideClick(OrderReceivedPanel panel, OrderReceivedPanel.ViewHolder holder) {
        this.panel = panel;
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View view) {
        holder.panelDialogLayout.setVisibility(View.GONE);
    }
}
