/*
 * Runs when the order popup's countdown button finishes. It logs the timeout, shows 0s in the
 * invalid-order countdown text and removes the popup at the index captured at bind time.
 */
package com.quavivia.driver.popups.panel;

import com.weltario.log.Logger;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.widget.CountDownButton;

class OrderReceivedCountDownListener implements CountDownButton.OnFinishListener {
    final OrderReceivedPanel panel;
    final OrderReceivedPanel.ViewHolder holder;
    final MultistagePopupWindowActivity activity;
    final int index;

    OrderReceivedCountDownListener(OrderReceivedPanel panel, OrderReceivedPanel.ViewHolder holder, MultistagePopupWindowActivity activity, int index) {
        this.panel = panel;
        this.holder = holder;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onFinish() {
        Logger.debug("FINISH: timeout");
        holder.orderInvalidCountDown.setText("0s");
        activity.removePopupAt(index);
    }
}
