/*
 * Debounced click handler that queues the start-service clip on the shared MediaQueuePlayer; it
 * shares its first argument 1 with the end-service clip, which is told apart by the key "11".
 */
package com.quavivia.driver;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.model.MediaPlayerInfo;
import com.quavivia.driver.util.MediaQueuePlayer;

class PlayStartServiceListener extends DebouncedClickListener {
    final MediaPlayerTestActivity activity;
    PlayStartServiceListener(final MediaPlayerTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Queues the start-service clip. Its last argument, "1", is the key
        // CancelStartServiceClipListener passes to cancelOrder.
        MediaPlayerInfo model = new MediaPlayerInfo(1, "aa_start_service.mp3", 1, "1");
        MediaQueuePlayer.getInstance().enqueue(model);
    }
}
