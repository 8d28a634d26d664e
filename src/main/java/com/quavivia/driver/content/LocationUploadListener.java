package com.quavivia.driver.content;

/**
 * Fixed negative state codes. Both callbacks take an int state such as these.
 */
public interface LocationUploadListener {
    public final static int STATE_INVALID = -1;
    public final static int STATE_STOPPED = -2;
    public final static int STATE_EXPIRED = -3;

    public void onUploadStarted(int state);
    public void onUploadStopped(int state);
}
