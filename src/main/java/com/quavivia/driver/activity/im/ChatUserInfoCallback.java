/*
 * Receives the result of a user-info lookup and writes the trimmed, formatted name to the chat
 * screen's title bar; failures and exceptions are only logged.
 */
package com.quavivia.driver.activity.im;

import android.text.TextUtils;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.weltario.log.Logger;

/**
 * Puts the passenger's display name, once fetched, in the title. A failed lookup keeps the title
 * shown.
 */
class ChatUserInfoCallback implements RequestCallback<NimUserInfo> {
    final ChatActivity activity;

    ChatUserInfoCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(NimUserInfo userInfo) {
        // Skipping a destroyed screen avoids touching its views when the lookup returns late; a
        // blank name would leave an empty title.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getName()) && !activity.isDestroyedCompat()) {
            activity.titleBarText.setText(activity.formatName(userInfo.getName().trim()));
        }
    }

    @Override
    public void onFailed(int code) {
        Logger.info("fetch user info failed: " + code);
    }

    @Override
    public void onException(Throwable exception) {
        Logger.logThrowable(exception);
    }
}
