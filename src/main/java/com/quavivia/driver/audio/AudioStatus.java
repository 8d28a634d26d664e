package com.quavivia.driver.audio;

/**
 * Recorder lifecycle states; STATUS_STOP means no recording is in progress.
 */
public enum AudioStatus {
    STATUS_NO_READY,//录音没有准备完成
    STATUS_READY,// 准备完毕，可以开始录音
    STATUS_START,// 正在录音
    STATUS_PAUSE, //暂停录音
    STATUS_STOP //没有录音
}
