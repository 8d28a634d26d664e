/*
 * Debounced click handler that queues the new-order clip on the shared MediaQueuePlayer, building
 * a fresh MediaPlayerInfo on each click so each accepted tap makes one enqueue call.
 */
package com.quavivia.driver;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.model.MediaPlayerInfo;
import com.quavivia.driver.util.MediaQueuePlayer;

class PlayNewOrderListener extends DebouncedClickListener {
    final MediaPlayerTestActivity activity;
    PlayNewOrderListener(final MediaPlayerTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Queues the new-order clip. Its key "2" is the one CancelNewOrderClipListener passes to
        // cancelOrder.
        MediaPlayerInfo model = new MediaPlayerInfo(2, "have_new_order.mp3", 1, "2");
        MediaQueuePlayer.getInstance().enqueue(model);
    }
}
