/*
 * Stand-in for NetEase NIM's MsgAttachment: the non-text part of a message.
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
