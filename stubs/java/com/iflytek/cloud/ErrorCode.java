package com.iflytek.cloud;

/**
 * Stand-in for iFlytek's ErrorCode: the codes that SpeechRecognizer returns.
 */
public class ErrorCode {
    public static final int SUCCESS = 0;
    /** A session is already running. */
    public static final int ERROR_ENGINE_BUSY = 20015;
    /** The device has no speech recognition service. */
    public static final int ERROR_ENGINE_INIT_FAIL = 21002;
}
