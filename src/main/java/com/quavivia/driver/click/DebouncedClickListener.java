/*
 * Click listener that drops repeat clicks on the same view id within three seconds and passes the
 * rest to onDebouncedClick.
 */
package com.quavivia.driver.click;

import android.util.SparseArray;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private static final int CLICK_INTERVAL_MS = 3000;
    /**
     * Last accepted click time per view id; views that share an id, including views without one,
     * share one timer.
     */
    private SparseArray<Long> lastClickTimes = new SparseArray<>();

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // An unseen id defaults to -1, so its first click always passes; a click at 5000 after one
        // accepted at 3000 is dropped, since 2000 is not over 3000.
        if (currentTimeMillis - lastClickTimes.get(v.getId(), -1L) > CLICK_INTERVAL_MS) {
            lastClickTimes.put(v.getId(), currentTimeMillis);
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}
