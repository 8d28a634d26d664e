/*
 * Toggles the on-screen log panel: each click adds or removes its view through the window manager
 * and sets the switch text to ON or OFF.
 */
package com.weltario.log;

import android.view.View;

class LogTagToggleListener implements View.OnClickListener {
    boolean shown;
    final UiLog uiLog;

    LogTagToggleListener(UiLog uiLog) {
        this.uiLog = uiLog;
        shown = false;
    }

    @Override
    public void onClick(View v) {
        // shown tracks whether the view is attached, so removeView runs only after addView.
        shown = !shown;

        if (shown) {
            uiLog.mWindowManager.addView(uiLog.mLogTagsView.getView(), uiLog.mLogTagsParam);
            uiLog.mSwitch.setText("ON");
        } else {
            uiLog.mWindowManager.removeView(uiLog.mLogTagsView.getView());
            uiLog.mSwitch.setText("OFF");
        }
    }
}
