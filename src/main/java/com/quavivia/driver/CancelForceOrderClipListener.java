/*
 * Debounced click handler that asks the shared MediaQueuePlayer to cancel clips queued under key
 * "3", the key PlayForceOrderListener gives the forced-order clip.
 */
package com.quavivia.driver;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.util.MediaQueuePlayer;

class CancelForceOrderClipListener extends DebouncedClickListener {
    final MediaPlayerTestActivity activity;
    CancelForceOrderClipListener(final MediaPlayerTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        MediaQueuePlayer.getInstance().cancelOrder("3");
    }
}
