/*
 * Debounced click handler that asks the shared MediaQueuePlayer to cancel clips queued under key
 * "2", the key PlayNewOrderListener gives the new-order clip.
 */
package com.quavivia.driver;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.util.MediaQueuePlayer;

class CancelNewOrderClipListener extends DebouncedClickListener {
    final MediaPlayerTestActivity activity;
    CancelNewOrderClipListener(final MediaPlayerTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        MediaQueuePlayer.getInstance().cancelOrder("2");
    }
}
