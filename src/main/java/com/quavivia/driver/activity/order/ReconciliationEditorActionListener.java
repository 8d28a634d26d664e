package com.quavivia.driver.activity.order;

import android.view.KeyEvent;
import android.widget.TextView;

class ReconciliationEditorActionListener implements  TextView.OnEditorActionListener{
    final ReconciliationSubmitAcitivity activity;

    ReconciliationEditorActionListener(ReconciliationSubmitAcitivity activity) {
        this.activity = activity;
    }
    /**
     * It returns true, marking the action handled, only for an Enter key event once the reason
     * reaches 6 lines. All other cases fall through to default handling.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // keyEvent is null when the action comes from the soft keyboard's action button
        return activity.reason.getLineCount() >= 6 ? (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER ? true : false) : false;
    }
}
