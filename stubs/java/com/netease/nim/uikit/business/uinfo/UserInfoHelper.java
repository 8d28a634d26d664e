/*
 * Stand-in for NetEase NIM UI kit's UserInfoHelper: the title of a session. No IM profiles are
 * held here (see NimUserInfoCache), so the title is the account itself, as the kit shows a user
 * without a display name.
 */
package com.netease.nim.uikit.business.uinfo;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public final class UserInfoHelper {
    private UserInfoHelper() {
    }

    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        return id;
    }
}
