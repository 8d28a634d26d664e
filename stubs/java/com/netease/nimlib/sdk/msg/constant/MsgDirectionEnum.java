/*
 * Stand-in for NetEase NIM's MsgDirectionEnum: sent (Out) or received (In).
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out,
    In
}
