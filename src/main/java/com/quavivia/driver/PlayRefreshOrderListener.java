/*
 * Plays the refresh-order clip straight through SoundPlayer with the application context instead
 * of the MediaQueuePlayer queue, so it carries no key that the cancel listeners could name.
 */
package com.quavivia.driver;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.util.SoundPlayer;

class PlayRefreshOrderListener extends DebouncedClickListener {
    final MediaPlayerTestActivity activity;
    PlayRefreshOrderListener(final MediaPlayerTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        SoundPlayer.getInstance().play(DriverApplication.getInstance(), "refresh_order.mp3", 3);
    }
}
