/*
 * Global layout callback that measures the keyboard height through KeyboardUtil. It notifies
 * KeyboardUtil's height listener only when the value differs from the last one reported.
 */
package com.quavivia.driver.util;

import android.app.Activity;
import android.view.ViewTreeObserver;

final class KeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final Activity activity;

    KeyboardListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // With no listener registered it returns early, so lastKeyboardHeight is not updated
        // during that time.
        if (KeyboardUtil.heightListener == null) return;
        int keyboardHeight = KeyboardUtil.getKeyboardHeight(activity);
        if (KeyboardUtil.lastKeyboardHeight != keyboardHeight) {

            KeyboardUtil.heightListener.onKeyboardHeightChanged(keyboardHeight);
            KeyboardUtil.lastKeyboardHeight = keyboardHeight;
        }
    }
}
