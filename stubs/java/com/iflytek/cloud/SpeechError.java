package com.iflytek.cloud;

import android.speech.SpeechRecognizer;

/**
 * Stand-in for iFlytek's SpeechError: why a listening session failed. The code is the one that
 * android.speech.SpeechRecognizer reported.
 */
public class SpeechError extends Exception {
    private final int errorCode;

    public SpeechError(int errorCode) {
        super(describe(errorCode));
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return getMessage();
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + "(错误码:" + errorCode + ")" : getMessage();
    }

    /**
     * The messages come only from Android's codes. Any code not listed here, such as ERROR_CLIENT,
     * gives the general "识别出错".
     */
    private static String describe(int errorCode) {
        switch (errorCode) {
            case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                return "网络连接超时";
            case SpeechRecognizer.ERROR_NETWORK:
                return "网络连接错误";
            case SpeechRecognizer.ERROR_AUDIO:
                return "录音失败";
            case SpeechRecognizer.ERROR_SERVER:
                return "识别服务出错";
            case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                return "您好像没有说话哦";
            case SpeechRecognizer.ERROR_NO_MATCH:
                return "没有识别结果";
            case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                return "识别服务忙";
            case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                return "没有录音权限";
            default:
                return "识别出错";
        }
    }
}
