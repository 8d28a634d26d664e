/*
 * Stand-in for NetEase NIM's MsgTypeEnum: text is the only kind sent here; undef marks an anchor.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef,
    text
}
