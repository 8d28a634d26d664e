/*
 * Stand-in for NetEase NIM's MsgStatusEnum: a message's sending state.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    sending,
    success,
    fail
}
