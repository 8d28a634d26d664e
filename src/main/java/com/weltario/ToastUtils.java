/*
 * Shows toasts from any thread and keeps at most one on screen by cancelling the previous toast.
 */
package com.weltario;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

@SuppressWarnings({"unused"})
public class ToastUtils {
    private static Toast toast;

    public static void showShort(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(String text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    public static void showShortResId(int resId) {
        showToastResource(resId, Toast.LENGTH_SHORT);
    }

    public static void showToast(String text, int duration) {

        // Off the main thread, the request is posted back as a ToastRunnable, which calls this
        // method again on the main thread, where this check passes.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            AppGlobals.mainHandler.post(new ToastRunnable(text, duration));
            return;
        }

        // This runs only after the thread hop, so empty text from a background thread is still
        // posted before it is dropped.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Cancelling first makes rapid calls replace the visible toast instead of queueing behind
        // it.
        if (toast != null) {
            toast.cancel();
        }

        toast = Toast.makeText(BaseApplication.getInstance(), text, duration);
        toast.show();
    }

    public static void showToastResource(int resId, int duration) {
        // An unknown resource id makes getString throw Resources.NotFoundException.
        String text = BaseApplication.getInstance().getString(resId);
        showToast(text, duration);
    }

}
