package com.weltario.log;

import android.view.WindowManager;
import android.widget.TextView;

import com.weltario.AppGlobals;

/**
 * The on-screen log: a LogPanel floating over the app, with an ON/OFF switch
 * (LogTagToggleListener). Entries are added on the main thread.
 */
class UiLog {
    static final UiLog INSTANCE = new UiLog();

    LogPanel mLogTagsView;
    WindowManager mWindowManager;
    WindowManager.LayoutParams mLogTagsParam;
    TextView mSwitch;

    void onLog(int level, String tag, String message) {
        if (mLogTagsView != null) {
            AppGlobals.HANDLER.post(new AddLogRunnable(this, level, tag, message));
        }
    }
}
