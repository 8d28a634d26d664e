package com.quavivia.driver;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.util.MediaQueuePlayer;

class PlayPresetOneListener extends DebouncedClickListener {
    final MediaPlayerTestActivity activity;
    PlayPresetOneListener(final MediaPlayerTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Calls cancelOrder with "1", the key the start-service button queues its clip under.
        MediaQueuePlayer.getInstance().cancelOrder("1");
    }
}
