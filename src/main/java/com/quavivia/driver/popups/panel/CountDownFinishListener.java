/*
 * Reacts when an order popup's countdown button finishes. The countdown text is pinned to zero.
 * Unless the order is already shown as invalid, the order's queued audio is cancelled and the
 * popup at the stored position is removed.
 */
package com.quavivia.driver.popups.panel;

import android.view.View;

import com.weltario.log.Logger;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.util.MediaQueuePlayer;
import com.quavivia.driver.widget.CountDownButton;

class CountDownFinishListener implements CountDownButton.OnFinishListener {
    final OrderReceivedPanel panel;
    final OrderReceivedPanel.ViewHolder holder;
    final MultistagePopupWindowActivity activity;
    final int position;

    CountDownFinishListener(OrderReceivedPanel panel, OrderReceivedPanel.ViewHolder holder, MultistagePopupWindowActivity activity, int position) {
        this.panel = panel;
        this.holder = holder;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onFinish() {
        Logger.debug("FINISH: timeout");
        holder.countDown.setText("0s");
        // While the invalid layout is showing, the popup stays up so that state remains visible,
        // and only the countdown text changes.
        if (holder.orderInvalidLayout.getVisibility() != View.VISIBLE) {
            MediaQueuePlayer.getInstance().cancelOrder(panel.orderId);
            activity.removePopupAt(position);
        }
    }
}
