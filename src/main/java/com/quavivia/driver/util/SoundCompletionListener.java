/*
 * Repeats a SoundPlayer clip until it has finished runCount times, then stops the player. For
 * example, with runCount 2 the first completion restarts the clip and the second calls stop; a
 * runCount of 0 or 1 stops after one play.
 */
package com.quavivia.driver.util;

import android.media.MediaPlayer;

class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    final SoundPlayer soundPlayer;
    final int runCount;


    SoundCompletionListener(SoundPlayer soundPlayer, int runCount) {
        this.soundPlayer = soundPlayer;
        this.runCount = runCount;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        soundPlayer.playCount++;
        if (soundPlayer.playCount < runCount) {
            soundPlayer.mediaPlayer.start();
        } else {
            soundPlayer.stop();
        }
    }
}
