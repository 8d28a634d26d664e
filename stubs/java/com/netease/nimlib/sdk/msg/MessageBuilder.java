/*
 * Stand-in for NetEase NIM's MessageBuilder: a text message to send, or an empty message whose
 * session and time anchor a queryMessageListEx.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class MessageBuilder {
    private static long lastTime;

    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new MemoryMessage(sessionId, sessionType, MsgTypeEnum.text, text, nextTime());
    }

    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new MemoryMessage(sessionId, sessionType, MsgTypeEnum.undef, null, time);
    }

    /** Message times never repeat, so a time orders and anchors the messages. */
    private static synchronized long nextTime() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }
}
