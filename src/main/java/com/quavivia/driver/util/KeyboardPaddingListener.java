/*
 * Keeps a view's bottom padding equal to its starting padding plus the current keyboard height,
 * recomputed on each global layout.
 */
package com.quavivia.driver.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

final class KeyboardPaddingListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final int basePaddingBottom;
    final Activity activity;
    final View view;

    KeyboardPaddingListener(Activity activity, View view, int basePaddingBottom) {
        this.activity = activity;
        this.view = view;
        this.basePaddingBottom = basePaddingBottom;
    }

    @Override
    public void onGlobalLayout() {
        int paddingBottom = KeyboardUtil.getKeyboardHeight(activity);
        // Comparing against the static lastPaddedKeyboardHeight skips setPadding, and the relayout
        // it causes, when the height is unchanged. For example, base 16 with a keyboard of 600
        // gives padding 616.
        if (KeyboardUtil.lastPaddedKeyboardHeight != paddingBottom) {
            view.setPadding(
                    view.getPaddingLeft(),
                    view.getPaddingTop(),
                    view.getPaddingRight(),
                    basePaddingBottom + paddingBottom);
            KeyboardUtil.lastPaddedKeyboardHeight = paddingBottom;
        }
    }
}
