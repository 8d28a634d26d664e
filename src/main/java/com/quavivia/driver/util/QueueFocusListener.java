/*
 * Reacts to audio focus changes for MediaQueuePlayer. Regaining focus resumes a paused clip at
 * full volume, a transient loss either pauses or ducks, and a permanent loss stops playback and
 * gives up focus.
 */
package com.quavivia.driver.util;

import android.media.AudioManager;

import com.weltario.log.Logger;

class QueueFocusListener implements AudioManager.OnAudioFocusChangeListener {

    final MediaQueuePlayer queuePlayer;

    QueueFocusListener(MediaQueuePlayer queuePlayer) {
        this.queuePlayer = queuePlayer;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            // 播放过程中获得播放焦点
            case AudioManager.AUDIOFOCUS_GAIN:
                Logger.debug(MediaQueuePlayer.TAG, "AUDIOFOCUS_GAIN");
                queuePlayer.resumePlayback();
                // 设置音量为最大
                MediaQueuePlayer.mediaPlayer.setVolume(1.0f, 1.0f);
                break;
            // 播放过程中其他App想要借用对焦 需要停止播放，并放弃焦点
            case AudioManager.AUDIOFOCUS_LOSS:
                Logger.debug(MediaQueuePlayer.TAG, "AUDIOFOCUS_LOSS");
                // The player is stopped but not released, so its queues remain.
                queuePlayer.stopPlayback();
                queuePlayer.audioManager.abandonAudioFocus(queuePlayer.focusListener);
                break;
            // 播放过程中其他App暂时想要借用对焦 降低音量
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                Logger.debug(MediaQueuePlayer.TAG, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                MediaQueuePlayer.mediaPlayer.setVolume(0.4f, 0.4f);
                break;
            // 播放过程中其他App暂时想要借用对焦 暂停播放 保留播放资源，等待对焦返回再播放
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Sets the paused flag that the GAIN case checks before restarting.
                queuePlayer.pausePlayback();
                Logger.debug(MediaQueuePlayer.TAG, "AUDIOFOCUS_LOSS_TRANSIENT");
                break;
        }
    }

}
