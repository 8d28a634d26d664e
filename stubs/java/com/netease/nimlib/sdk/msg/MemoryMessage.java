/*
 * Part of the NetEase NIM stand-in: the messages that MessageBuilder makes.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.UUID;

final class MemoryMessage implements IMMessage {
    private final String uuid = UUID.randomUUID().toString();
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private final String content;
    private final long time;
    volatile MsgStatusEnum status = MsgStatusEnum.sending;

    MemoryMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content, long time) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.content = content;
        this.time = time;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    /** Messages are only sent from this device here, so the sender is this device's user (null). */
    @Override
    public String getFromAccount() {
        return null;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        // Out for every message here, including those that MemoryMsgService.receive() stores,
        // where the NIM SDK reports In for a message received from another account.
        return MsgDirectionEnum.Out;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public MsgAttachment getAttachment() {
        return null;
    }
}
