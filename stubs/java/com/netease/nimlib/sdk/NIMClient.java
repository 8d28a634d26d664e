/*
 * Stand-in for NetEase NIM's NIMClient. NIM is a cloud IM service that no registry serves; here
 * its services are one in-memory store (MemoryMsgService) that keeps the sessions, their messages
 * and the recent contacts of this process.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MemoryMsgService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

public final class NIMClient {
    private static final MemoryMsgService MSG_SERVICE = new MemoryMsgService();

    private NIMClient() {
    }

    public static <T> T getService(Class<T> service) {
        if (service == MsgService.class || service == MsgServiceObserve.class) {
            return service.cast(MSG_SERVICE);
        }
        throw new IllegalArgumentException("no such NIM service here: " + service.getName());
    }
}
