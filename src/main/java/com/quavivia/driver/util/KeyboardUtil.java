package com.quavivia.driver.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard: its height as the part of the window it covers, and hiding it.
 */
public final class KeyboardUtil {

    static OnKeyboardHeightListener heightListener;
    static int lastKeyboardHeight;
    static int lastPaddedKeyboardHeight;

    private KeyboardUtil() {
    }

    public interface OnKeyboardHeightListener {
        void onKeyboardHeightChanged(int height);
    }

    /**
     * The height of the window's content hidden at the bottom, 0 while no keyboard shows. Less
     * than a quarter of the window is taken for the navigation bar, not a keyboard.
     */
    static int getKeyboardHeight(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = decorView.getRootView().getHeight();
        int hidden = rootHeight - visible.bottom;
        return hidden > rootHeight / 4 ? hidden : 0;
    }

    public static boolean isKeyboardShowing(Activity activity) {
        return getKeyboardHeight(activity) > 0;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
