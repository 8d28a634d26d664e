/*
 * Plays asset audio clips through one shared MediaPlayer using three priority queues, where higher
 * levels preempt and discard lower ones. enqueue creates the player and requests audio focus on
 * first use, files each item by level and calls playNext when the item should take over. The
 * completion listener either repeats the current clip or calls playNext. When every queue is empty
 * or playback fails, releasePlayer tears down the player, queues and focus, so the next enqueue
 * starts from scratch. QueueFocusListener drives the pause, resume and stop methods at the end.
 */
package com.quavivia.driver.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.weltario.log.Logger;
import com.quavivia.driver.DriverApplication;
import com.quavivia.driver.model.MediaPlayerInfo;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * function：新队列的mediaplayer
 */
public class MediaQueuePlayer {
    public static final String TAG = "y";

    private static MediaQueuePlayer instance;
    //声音获取类
    AudioManager audioManager;
    //声音播放监听类
    AudioManager.OnAudioFocusChangeListener focusListener;
    /**
     * Shared static state: the player and queues exist only between initPlayer and releasePlayer,
     * and are null outside that window.
     */
    static MediaPlayer mediaPlayer;
    private static ArrayList<MediaPlayerInfo> lowQueue;

    private static ArrayList<MediaPlayerInfo> midQueue;

    private static ArrayList<MediaPlayerInfo> highQueue;

    private static PlaybackCompletionListener completionListener;

    /**
     * The clip loaded into the player, used for priority checks, repeats and cancellation; null
     * when idle.
     */
    private static MediaPlayerInfo currentInfo;
    /**
     * Set only by a transient focus loss, so resumePlayback does not restart a clip that was
     * stopped or has finished.
     */
    private boolean paused;

    //获取单例模式
    public static MediaQueuePlayer getInstance() {
        if (instance == null) {
            synchronized (MediaQueuePlayer.class) {
                if (instance == null) {
                    instance = new MediaQueuePlayer();
                }
            }
        }
        return instance;
    }

    private MediaQueuePlayer() {
        focusListener = new QueueFocusListener(this);
    }

    private void initPlayer() {
        // Returns early while a player exists, so focus is requested once per player lifetime and
        // released in releasePlayer.
        if (mediaPlayer != null) return;
        mediaPlayer = new MediaPlayer();
        lowQueue = new ArrayList<>();
        midQueue = new ArrayList<>();
        highQueue = new ArrayList<>();
        completionListener = new PlaybackCompletionListener();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(completionListener);
        // 请求AudioFocus音频焦点
        audioManager = (AudioManager) DriverApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
        Logger.debug(TAG, "Initialize the player");
    }

    private void releasePlayer() {
        if (mediaPlayer == null) return;
        mediaPlayer.setOnCompletionListener(null);
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        mediaPlayer = null;
        completionListener = null;
        // All pending clips are dropped as well; nothing queued survives a release.
        lowQueue.clear();
        lowQueue = null;
        midQueue.clear();
        midQueue = null;
        highQueue.clear();
        highQueue = null;
        currentInfo = null;
        audioManager.abandonAudioFocus(focusListener);
    }

    /**
     * 添加资源到播放队列中
     */
    public void enqueue(MediaPlayerInfo info) {
        if (mediaPlayer == null) {
            initPlayer();
        }
        // Items below the current clip's level are dropped. For example, while a level-3 clip
        // plays, a level-2 item returns here.
        if (currentInfo != null && currentInfo.getLevel() > info.getLevel()) {  // 优先级低的直接不添加
            return;
        }
        // 新加入的是新消息提示音，且当前或中级队列末尾已是新消息提示音时，不添加
        if (currentInfo != null &&
                TextUtils.equals(info.getFileName(), "have_new_message.mp3") &&
                (TextUtils.equals(currentInfo.getFileName(), "have_new_message.mp3") ||
                        TextUtils.equals(midQueue.isEmpty() ? "" : midQueue.get(midQueue.size() - 1).getFileName(),
                                "have_new_message.mp3"))) {
            return;
        }
        // A level-2 item clears the level-1 queue, and a level-3 item clears both lower queues;
        // levels outside 1 to 3 are not queued at all.
        switch (info.getLevel()) {
            case 1:
                lowQueue.add(info);
                break;
            case 2:
                midQueue.add(info);
                lowQueue.clear();
                break;
            case 3:
                highQueue.add(info);
                midQueue.clear();
                lowQueue.clear();
                break;
        }
        // An item of equal or higher level interrupts the current clip at once, because playNext
        // resets the player and loads the head of the highest non-empty queue. The only same-level
        // exception is a level-2 new-message tone that arrives while a different level-2 clip
        // plays; it waits in the queue instead. For example, a level-2 order clip that arrives
        // during another level-2 order clip cuts it off.
        if (currentInfo == null || info.getLevel() >= currentInfo.getLevel()) {
            if (currentInfo == null || (info.getLevel() != 2 || currentInfo.getLevel() != 2 ||
                    !TextUtils.equals(info.getFileName(), "have_new_message.mp3") ||
                    TextUtils.equals(currentInfo.getFileName(), "have_new_message.mp3"))) {
                playNext();
            }
        }
        Logger.debug(TAG, "Add playback resources");
    }

    class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            // recyclerNum is the total number of plays. With 3, the clip restarts after the first
            // and second completions, and playNext runs after the third.
            int recyclerNum = currentInfo.getRecyclerNum();
            if (recyclerNum > 1) {
                currentInfo.setRecyclerNum(--recyclerNum);
                mediaPlayer.start();
            } else {
                playNext();
            }
        }
    }

    private void playNext() {
        try {
            if (lowQueue.isEmpty() && midQueue.isEmpty() && highQueue.isEmpty()) {
                releasePlayer();
                return;
            }
            // reset returns the player to the idle state that setDataSource requires, and stops
            // whatever was playing.
            mediaPlayer.reset();
            // The highest non-empty queue wins and its head is taken, so each queue is first-in,
            // first-out.
            if (!highQueue.isEmpty()) {
                AssetFileDescriptor afd = DriverApplication.getInstance().getApplicationContext().getAssets().openFd(highQueue.get(0).getFileName());
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                // currentInfo changes only after the data source is set. If openFd throws, the
                // player is released and returns to idle.
                currentInfo = highQueue.get(0);
                highQueue.remove(0);
            } else if (!midQueue.isEmpty()) {
                AssetFileDescriptor afd = DriverApplication.getInstance().getApplicationContext().getAssets().openFd(midQueue.get(0).getFileName());
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                currentInfo = midQueue.get(0);
                midQueue.remove(0);
            } else if (!lowQueue.isEmpty()) {
                AssetFileDescriptor afd = DriverApplication.getInstance().getApplicationContext().getAssets().openFd(lowQueue.get(0).getFileName());
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                afd.close();
                currentInfo = lowQueue.get(0);
                lowQueue.remove(0);
            }
            mediaPlayer.prepare();
            mediaPlayer.start();
            Logger.debug(TAG, "Playing is" +
                    currentInfo.getOrderId());
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(TAG, "media player exception:" + e.getMessage());
            releasePlayer();
        }
    }

    /**
     * 订单已取消，停止播放
     */
    public void cancelOrder(String orderId) {
        // 停止订单播放
        // 1.正在播放，则停止播放，并且播放下一条语音
        // 2.在队列中，则移除对应的语音
        if (TextUtils.isEmpty(orderId) || currentInfo == null) {
            return;
        }
        if (TextUtils.equals(orderId, currentInfo.getOrderId())) {
            Logger.debug(TAG, "Stop the current playback");
            // playNext replaces the cancelled clip with the next queued one, or releases the
            // player if nothing is queued.
            playNext();
        } else {
            // Level 2 here selects highQueue; the search then falls back to midQueue and lowQueue.
            removeFromQueue(2, orderId);
            Logger.debug(TAG, "Remove from queue");
        }
    }

    /**
     * 从订单语音播放队列里删除订单语音
     */
    private void removeFromQueue(int level, String orderId) {
        boolean removed = false;
        ArrayList<MediaPlayerInfo> list = new ArrayList<>();
        // Levels 0, 1 and 2 select lowQueue, midQueue and highQueue; any other level searches an
        // empty list.
        switch (level) {
            case 0:
                list = lowQueue;
                break;
            case 1:
                list = midQueue;
                break;
            case 2:
                list = highQueue;
                break;
        }

        for (Iterator<MediaPlayerInfo> iterator = list.iterator(); iterator.hasNext(); ) {
            MediaPlayerInfo info = iterator.next();
            if (TextUtils.equals(orderId, info.getOrderId())) {
                iterator.remove();
                removed = true;
                // Only the first match is removed, and a match stops the search of the lower
                // queues.
                break;
            }
        }
        // Recurses one level down until a match is found or level 0 has been searched.
        if (!removed && level > 0) {
            removeFromQueue(level - 1, orderId);
        }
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
