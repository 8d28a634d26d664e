/*
 * Plays one asset sound a chosen number of times through a reused MediaPlayer. play requests audio
 * focus, loads the asset, starts playback and attaches a SoundCompletionListener that counts
 * repeats in playCount. When the count is reached, the listener calls stop, which abandons focus
 * and releases the player. A preference flag records whether the sound being played is the
 * new-order tone, and SoundFocusListener drives the pause, resume and stop methods.
 */
package com.quavivia.driver.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.weltario.log.Logger;
import com.quavivia.driver.DriverApplication;

import java.io.IOException;

/**
 * function：语音播放器
 */
public class SoundPlayer {
    public static final String TAG = "v";
    private static SoundPlayer instance;
    MediaPlayer mediaPlayer;
    //声音获取类
    AudioManager audioManager;
    //声音播放监听类
    AudioManager.OnAudioFocusChangeListener focusListener;
    /**
     * Completed plays of the current sound; reset by play and advanced by SoundCompletionListener.
     */
    int playCount = 0;
    //是否因短暂失去焦点而暂停
    private boolean paused;

    //获取单例模式
    public static SoundPlayer getInstance() {
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) {
                    instance = new SoundPlayer();
                }
            }
        }
        return instance;
    }

    private SoundPlayer() {
        focusListener = new SoundFocusListener(this);
        audioManager = (AudioManager) DriverApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 函数外调用 开始播放声音
     *
     * @param musicName 声音文件的名字
     * @param runCount  要播放几遍
     */
    public void play(Context context, String musicName, int runCount) {
        Logger.debug("play " + musicName + " recycle num " + runCount);
        // Reset first so that a new call starts its repeat count from zero.
        playCount = 0;
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        // The flag is true only for the new-order tone and is cleared again in stop.
        if (isNewOrderTone(musicName)) {
            SpUtil.putBoolean("ISNEWORDERTONE", true);
        } else {
            SpUtil.putBoolean("ISNEWORDERTONE", false);
        }
        try {
            // 请求AudioFocus音频焦点
            audioManager
                    .requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
            AssetManager assetManager = context.getApplicationContext().getAssets();
            AssetFileDescriptor assetFileDescriptor = assetManager.openFd(musicName);
            // reset puts a reused player back into the idle state that setDataSource needs,
            // cutting off any sound still playing.
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            try {
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            } finally {
                // The descriptor is closed even if setDataSource throws.
                assetFileDescriptor.close();
            }
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Each call installs a new listener that carries its own runCount.
            mediaPlayer.setOnCompletionListener(new SoundCompletionListener(this, runCount));
        } catch (IOException e) {
            e.printStackTrace();
            Logger.error("MediaManager", e);
        }
    }

    public void stop() {
        SpUtil.putBoolean("ISNEWORDERTONE", false);
        // Releases only when the player exists and is not playing, as after its final completion;
        // otherwise only the flag is cleared.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            audioManager.abandonAudioFocus(focusListener);
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    //判断是否是新订单提示音
    private boolean isNewOrderTone(String musicName) {
        return "have_new_order.mp3".equals(musicName);
    }

    final void stopPlayback() {
        mediaPlayer.stop();
    }

    final void pausePlayback() {
        paused = true;
        mediaPlayer.pause();
    }

    final void resumePlayback() {
        if (paused) {
            paused = false;
            mediaPlayer.start();
        }
    }
}
