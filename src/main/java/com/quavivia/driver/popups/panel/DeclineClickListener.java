/*
 * Debounced handler that declines an order popup locally. It cancels the order's queued audio in
 * MediaQueuePlayer, keyed by the panel's order id, then removes the popup at the position captured
 * when the listener was built. No request is sent here.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.util.MediaQueuePlayer;

class DeclineClickListener extends DebouncedClickListener {
    final OrderReceivedPanel panel;
    final MultistagePopupWindowActivity activity;
    final int position;

    DeclineClickListener(OrderReceivedPanel panel, MultistagePopupWindowActivity activity, int position) {
        this.panel = panel;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onDebouncedClick(View v) {
        MediaQueuePlayer.getInstance().cancelOrder(panel.orderId);
        activity.removePopupAt(position);
    }
}
