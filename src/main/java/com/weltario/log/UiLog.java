package com.weltario.log;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.TextView;

import com.weltario.AppGlobals;
import com.weltario.AppResources;

/**
 * The on-screen log: a LogPanel floating over the app, with an ON/OFF switch
 * (LogTagToggleListener). Entries under the tags of log.xml's ui items are added on the main thread.
 */
class UiLog {
    static final UiLog INSTANCE = new UiLog();

    LogPanel mLogTagsView;
    WindowManager mWindowManager;
    WindowManager.LayoutParams mLogTagsParam;
    TextView mSwitch;

    void onLog(int level, String tag, String message) {
        if (mLogTagsView != null && Logger.showsInUi(tag)) {
            AppGlobals.HANDLER.post(new AddLogRunnable(this, level, tag, message));
        }
    }

    /**
     * Adds the switch over every screen of the app (a window of its own, which SYSTEM_ALERT_WINDOW
     * allows) and makes the panel, hidden until the switch is tapped; touches pass through it.
     */
    void show(Context context) {
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mSwitch = (TextView) LayoutInflater.from(context).inflate(AppResources.ViewIds.viewIdStart, null);
        mSwitch.setText("OFF");
        mSwitch.setOnClickListener(new LogTagToggleListener(this));
        mWindowManager.addView(mSwitch, overlay(Gravity.TOP | Gravity.END, 0));
        mLogTagsParam = overlay(Gravity.BOTTOM | Gravity.START, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        mLogTagsView = new LogPanel();
    }

    private static WindowManager.LayoutParams overlay(int gravity, int flags) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | flags, PixelFormat.TRANSLUCENT);
        params.gravity = gravity;
        return params;
    }
}
