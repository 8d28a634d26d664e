/*
 * Runnable that removes the cancel-order push popup it was built for. It finds the popup by its
 * bean, not by a list position, so shifts in the popup list do not change which popup goes.
 */
package com.quavivia.driver.popups.panel;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.popups.PopupWindowBean;

class CancelOrderPushRunnable implements Runnable {
    final CancelOrderPushPanel panel;
    final MultistagePopupWindowActivity activity;
    final PopupWindowBean bean;
    CancelOrderPushRunnable(CancelOrderPushPanel panel, MultistagePopupWindowActivity activity, PopupWindowBean bean) {
        this.panel = panel;
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void run() {
        activity.removePopup(bean);
    }
}
