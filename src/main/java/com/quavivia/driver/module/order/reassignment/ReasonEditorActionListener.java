/*
 * Once the reason editor displays six or more lines, an enter key event is reported as handled by
 * returning true. In every other case the method returns false, which lets the default handling
 * run.
 */
package com.quavivia.driver.module.order.reassignment;

import android.view.KeyEvent;
import android.widget.TextView;

class ReasonEditorActionListener implements TextView.OnEditorActionListener {
    final OrderReassignmentActivity activity;

    ReasonEditorActionListener(OrderReassignmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        int i = activity.etReasonContent.getLineCount();
        if (i >= 6) {
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
            return false;
        }
        return false;
    }
}
