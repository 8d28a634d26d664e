/*
 * When run, removes the CRM-assignment popup identified by the bean given at construction. The
 * removal does not depend on a list index, so other popups being added or removed first does not
 * change its target.
 */
package com.quavivia.driver.popups.panel;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.popups.PopupWindowBean;

class CrmAssignedRunnable implements Runnable {
    final CrmAssignedPanel panel;
    final MultistagePopupWindowActivity activity;
    final PopupWindowBean bean;
    CrmAssignedRunnable(CrmAssignedPanel panel, MultistagePopupWindowActivity activity, PopupWindowBean bean) {
        this.panel = panel;
        this.activity = activity;
        this.bean = bean;
    }
    @Override
    public void run() {
        activity.removePopup(bean);
    }
}
