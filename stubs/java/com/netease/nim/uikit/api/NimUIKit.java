/*
 * Stand-in for NetEase NIM's UI kit entry point (the kit is not served): holds the application
 * context that the kit's helpers use, and the user-info observers.
 */
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.user.UserInfoObservable;

public final class NimUIKit {
    private static Context context;
    private static final UserInfoObservable USER_INFO_OBSERVABLE = new UserInfoObservable();

    private NimUIKit() {
    }

    /** Called once from Application.onCreate. */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    public static Context getContext() {
        return context;
    }

    public static UserInfoObservable getUserInfoObservable() {
        return USER_INFO_OBSERVABLE;
    }
}
