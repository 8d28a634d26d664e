/*
 * Handles a debounced tap on an order popup's accept control. It reads where on that control the
 * tap landed, then passes the order's push params, the popup position, the activity and those
 * coordinates to the panel's grabOrder, which carries the acceptance on from there.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.model.push.OrderNewPushMsg;

class AcceptOrderClickListener extends DebouncedClickListener {
    final OrderReceivedPanel panel;
    final OrderReceivedPanel.ViewHolder holder;
    final OrderNewPushMsg.CustomParams params;
    final int position;
    final MultistagePopupWindowActivity activity;

    AcceptOrderClickListener(OrderReceivedPanel panel, OrderReceivedPanel.ViewHolder holder, OrderNewPushMsg.CustomParams params, int position, MultistagePopupWindowActivity activity) {
        this.panel = panel;
        this.holder = holder;
        this.params = params;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // The tap point is read from the accept view when the click fires, not when the listener
        // is built, so it reflects this tap.
        int clickX = holder.accept.getClickX();
        int clickY = holder.accept.getClickY();
        panel.grabOrder(params, position, activity, clickX, clickY);
    }
}
