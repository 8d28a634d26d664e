/*
 * Reacts to audio focus changes for SoundPlayer in the same way QueueFocusListener does for the
 * queue player. Gain resumes a paused sound at full volume, a transient loss pauses it or lowers
 * the volume to 0.4, and a permanent loss stops playback and abandons focus.
 */
package com.quavivia.driver.util;

import android.media.AudioManager;

import com.weltario.log.Logger;

class SoundFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final SoundPlayer soundPlayer;

    SoundFocusListener(SoundPlayer soundPlayer) {
        this.soundPlayer = soundPlayer;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            // 播放过程中获得播放焦点
            case AudioManager.AUDIOFOCUS_GAIN:
                Logger.debug(SoundPlayer.TAG, "AUDIOFOCUS_GAIN");
                soundPlayer.resumePlayback();
                // 设置音量为最大
                soundPlayer.mediaPlayer.setVolume(1.0f, 1.0f);
                break;
            // 播放过程中其他App想要借用对焦 需要停止播放，并放弃焦点
            case AudioManager.AUDIOFOCUS_LOSS:
                Logger.debug(SoundPlayer.TAG, "AUDIOFOCUS_LOSS");
                // Stopping neither releases the player nor resets paused.
                soundPlayer.stopPlayback();
                soundPlayer.audioManager.abandonAudioFocus(soundPlayer.focusListener);
                break;
            // 播放过程中其他App暂时想要借用对焦 降低音量
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                Logger.debug(SoundPlayer.TAG, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                soundPlayer.mediaPlayer.setVolume(0.4f, 0.4f);
                break;
            // 播放过程中其他App暂时想要借用对焦 暂停播放 保留播放资源，等待对焦返回再播放
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Sets the flag that resumePlayback needs on the next gain.
                soundPlayer.pausePlayback();
                Logger.debug(SoundPlayer.TAG, "AUDIOFOCUS_LOSS_TRANSIENT");
                break;
        }
    }
}
