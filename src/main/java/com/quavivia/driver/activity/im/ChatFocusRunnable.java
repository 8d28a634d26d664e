package com.quavivia.driver.activity.im;

import android.view.View;

/**
 * Shows the soft keyboard once the focus request has settled: when no view was given, or the
 * view still holds the focus.
 */
class ChatFocusRunnable implements Runnable {
    final BaseChatActivity activity;
    final View view;

    ChatFocusRunnable(BaseChatActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        if (view == null || view.isFocused()) {
            activity.toggleKeyboard(true);
        }
    }
}
