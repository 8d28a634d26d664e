/*
 * Stand-in for NetEase NIM UI kit's UserInfoObserver: told which accounts' user info changed.
 */
package com.netease.nim.uikit.api.model.user;

import java.util.List;

public interface UserInfoObserver {
    void onUserInfoChanged(List<String> accounts);
}
