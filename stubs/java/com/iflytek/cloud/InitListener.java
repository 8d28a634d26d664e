package com.iflytek.cloud;

/**
 * Stand-in for iFlytek's InitListener: told when a recognizer is ready (ErrorCode.SUCCESS) or not.
 */
public interface InitListener {
    void onInit(int code);
}
