/*
 * Stand-in for NetEase NIM's NimUserInfo: a user's account and display name.
 */
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface NimUserInfo extends Serializable {
    String getAccount();

    String getName();
}
