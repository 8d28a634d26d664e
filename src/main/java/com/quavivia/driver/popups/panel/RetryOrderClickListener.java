/*
 * Debounced handler that, on each click, passes the stored order id, popup position and activity
 * straight to the panel's discardOrder, which does the actual work.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.click.DebouncedClickListener;

class RetryOrderClickListener extends DebouncedClickListener {
    final OrderReceivedPanel panel;
    final String orderId;
    final int position;
    final MultistagePopupWindowActivity activity;

    RetryOrderClickListener(OrderReceivedPanel panel, String orderId, int position, MultistagePopupWindowActivity activity) {
        this.panel = panel;
        this.orderId = orderId;
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        panel.discardOrder(orderId, position, activity);
    }
}
