/*
 * Debounced click handler that builds a MediaPlayerInfo for the forced-order clip and hands it to
 * the shared MediaQueuePlayer; the listener keeps its activity reference but plays through the
 * application-wide queue.
 */
package com.quavivia.driver;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.model.MediaPlayerInfo;
import com.quavivia.driver.util.MediaQueuePlayer;

class PlayForceOrderListener extends DebouncedClickListener {
    final MediaPlayerTestActivity activity;
    PlayForceOrderListener(final MediaPlayerTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Queues the forced-order clip. Its key "3" is the one CancelForceOrderClipListener passes
        // to cancelOrder.
        MediaPlayerInfo model = new MediaPlayerInfo(3, "have_force_order.mp3", 1, "3");
        MediaQueuePlayer.getInstance().enqueue(model);
    }
}
