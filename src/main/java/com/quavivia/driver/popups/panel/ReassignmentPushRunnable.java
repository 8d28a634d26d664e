/*
 * When run, removes the reassignment push popup whose bean it holds. Matching by bean, not by
 * index, keeps it pointed at that popup however the list changes.
 */
package com.quavivia.driver.popups.panel;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.popups.PopupWindowBean;

class ReassignmentPushRunnable implements Runnable {
    final ReassignmentPushPanel panel;
    final MultistagePopupWindowActivity activity;
    final PopupWindowBean bean;
    ReassignmentPushRunnable(ReassignmentPushPanel panel, MultistagePopupWindowActivity activity, PopupWindowBean bean) {
        this.panel = panel;
        this.activity = activity;
        this.bean = bean;
    }
    @Override
    public void run() {
        activity.removePopup(bean);
    }
}
