package com.quavivia.driver.module.carsharing.event;

/**
 * The outcome of a WeChat share, as the SDK's BaseResp.ErrCode (ERR_OK, ERR_USER_CANCEL, ...).
 */
public class ShareResultEvent {
    private final int errCode;

    public ShareResultEvent(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
