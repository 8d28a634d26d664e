package com.quavivia.driver.activity.im;

import com.netease.nim.uikit.api.model.user.UserInfoObserver;

import java.util.List;

/**
 * Refreshes the title when the user info of this chat's account changes.
 */
class ChatUserInfoObserver implements UserInfoObserver {
    final ChatActivity activity;

    ChatUserInfoObserver(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfoChanged(List<String> accounts) {
        if (accounts != null && accounts.contains(activity.account)) {
            activity.titleBarText.setText(activity.getTitleName());
        }
    }
}
