/*
 * Queues the new-message clip on the shared MediaQueuePlayer on a debounced click. It uses the
 * same first argument, 2, as the new-order clip but the key "22", unlike the "2"
 * CancelNewOrderClipListener cancels.
 */
package com.quavivia.driver;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.model.MediaPlayerInfo;
import com.quavivia.driver.util.MediaQueuePlayer;

class PlayNewMessageListener extends DebouncedClickListener {
    final MediaPlayerTestActivity activity;
    PlayNewMessageListener(final MediaPlayerTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        MediaPlayerInfo model = new MediaPlayerInfo(2, "have_new_message.mp3", 1, "22");
        MediaQueuePlayer.getInstance().enqueue(model);
    }
}
