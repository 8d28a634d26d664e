/*
 * Queues the order-cancelled clip on the shared MediaQueuePlayer on a debounced click, keyed "33";
 * it shares the first argument 3 with the forced-order clip but not its key "3".
 */
package com.quavivia.driver;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.model.MediaPlayerInfo;
import com.quavivia.driver.util.MediaQueuePlayer;

class PlayOrderCancelledListener extends DebouncedClickListener {
    final MediaPlayerTestActivity activity;
    PlayOrderCancelledListener(final MediaPlayerTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        MediaPlayerInfo model = new MediaPlayerInfo(3, "order_cancelled.mp3", 1, "33");
        MediaQueuePlayer.getInstance().enqueue(model);
    }
}
