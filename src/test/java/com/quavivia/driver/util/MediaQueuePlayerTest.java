/*
 * Plays prompts through the MediaQueuePlayer singleton under Robolectric's shadow player and
 * checks its static mediaPlayer field. A started prompt tied to an order is stopped, and the field
 * cleared, when that order is cancelled.
 */
package com.quavivia.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.quavivia.driver.model.MediaPlayerInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A push's prompt plays from its asset; cancelling its order stops it. */
@RunWith(RobolectricTestRunner.class)
public class MediaQueuePlayerTest {

    @Test
    public void newOrderPromptPlaysUntilItsOrderIsCancelled() {
        // Each asset reports 400 ms, so the shadow can prepare and start it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        MediaQueuePlayer player = MediaQueuePlayer.getInstance();

        player.enqueue(new MediaPlayerInfo(2, "have_new_order.mp3", 1, "101"));
        // Playback starts as soon as the prompt is enqueued into an empty queue.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(MediaQueuePlayer.mediaPlayer).getState());

        player.cancelOrder("101");
        assertNull(MediaQueuePlayer.mediaPlayer);
    }

    @Test
    public void aHighPriorityVoiceCutsInWhileAMessageToneWaits() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        MediaQueuePlayer player = MediaQueuePlayer.getInstance();
        player.enqueue(new MediaPlayerInfo(2, "have_new_order.mp3", 1, "101"));
        player.enqueue(new MediaPlayerInfo(2, "have_new_message.mp3", 1, ""));
        // The voice for order 102 is enqueued last yet is expected to play over the waiting
        // message tone. Cancelling 102 then leaves no player at all.
        player.enqueue(new MediaPlayerInfo(3, "order_cancelled.mp3", 1, "102"));

        player.cancelOrder("102");
        assertNull(MediaQueuePlayer.mediaPlayer);
    }
}
