/*
 * Stand-in for NetEase NIM UI kit's NimUserInfoCache: IM users' profiles. They live on NIM's
 * servers, which are not here, so a remote lookup answers "not found" (code 404), on the main
 * thread as the kit does.
 */
package com.netease.nim.uikit.impl.cache;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class NimUserInfoCache {
    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();
    private static final int CODE_NOT_FOUND = 404;

    private final Handler main = new Handler(Looper.getMainLooper());

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    public void getUserInfoFromRemote(String account, final RequestCallback<NimUserInfo> callback) {
        if (callback != null) {
            main.post(() -> callback.onFailed(CODE_NOT_FOUND));
        }
    }
}
