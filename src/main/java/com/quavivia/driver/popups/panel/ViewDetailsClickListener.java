/*
 * Debounced handler that asks the panel to show its discard confirmation for this popup, passing
 * along the holder, position and activity.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.model.push.OrderNewPushMsg;

class ViewDetailsClickListener extends DebouncedClickListener {
    final OrderReceivedPanel panel;
    final OrderReceivedPanel.ViewHolder holder;
    final OrderNewPushMsg.CustomParams params;
    final int position;
    final MultistagePopupWindowActivity activity;

    ViewDetailsClickListener(OrderReceivedPanel panel, OrderReceivedPanel.ViewHolder holder, OrderNewPushMsg.CustomParams params, int position, MultistagePopupWindowActivity activity) {
        this.panel = panel;
        this.holder = holder;
        this.params = params;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The order id is read from the push params each time the button is clicked, not stored in
        // the listener.
        panel.showDiscardConfirm(holder, params.getOrderId(), position, activity);
    }
}
