/*
 * When the order countdown button finishes, logs a timeout, shows "0s" in the countdown text and
 * runs the same handling as tapping the title bar back icon.
 */
package com.quavivia.driver.activity.order;

import com.weltario.log.Logger;
import com.quavivia.driver.widget.CountDownButton;

class CountDownFinishListener implements CountDownButton.OnFinishListener {
    final OrderFlowActivity activity;
    
    CountDownFinishListener(OrderFlowActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFinish() {
        Logger.debug("FINISH: timeout");
        activity.orderInvalidCountDown.setText("0s");
        activity.onTitleBarBackIconClick();
    }
}
