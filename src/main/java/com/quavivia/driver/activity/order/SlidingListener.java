/*
 * When the sliding button's slide ends, passes the final MotionEvent to the order flow activity's
 * handleStatusTap.
 */
package com.quavivia.driver.activity.order;

import android.view.MotionEvent;

import com.quavivia.driver.widget.SlidingButton;

class SlidingListener implements SlidingButton.OnSlideListener {
    final OrderFlowActivity activity;
    
    SlidingListener(OrderFlowActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSlideEnd(MotionEvent event) {
        activity.handleStatusTap(event);
    }
}
