/*
 * Queues the end-service clip on the shared MediaQueuePlayer when the debounced click fires, keyed
 * "11", which is not the "1" that CancelStartServiceClipListener cancels.
 */
package com.quavivia.driver;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.model.MediaPlayerInfo;
import com.quavivia.driver.util.MediaQueuePlayer;

class PlayEndServiceListener extends DebouncedClickListener {
    final MediaPlayerTestActivity activity;
    PlayEndServiceListener(final MediaPlayerTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        MediaPlayerInfo model = new MediaPlayerInfo(1, "aa_end_service.mp3", 1, "11");
        MediaQueuePlayer.getInstance().enqueue(model);
    }
}
