/*
 * Debounced click handler that asks the shared MediaQueuePlayer to cancel clips queued under key
 * "1", the key PlayStartServiceListener uses, not the "11" of the end-service clip.
 */
package com.quavivia.driver;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.util.MediaQueuePlayer;

class CancelStartServiceClipListener extends DebouncedClickListener {
    final MediaPlayerTestActivity activity;
    CancelStartServiceClipListener(final MediaPlayerTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        MediaQueuePlayer.getInstance().cancelOrder("1");
    }
}
