/*
 * Stand-in for NetEase NIM UI kit's UserInfoObservable: the registered UserInfoObservers, told on
 * the main thread when user info changes.
 */
package com.netease.nim.uikit.api.model.user;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UserInfoObservable {
    private final List<UserInfoObserver> observers = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    /** register = false removes the observer. */
    public void registerObserver(UserInfoObserver observer, boolean register) {
        if (register) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        } else {
            observers.remove(observer);
        }
    }

    public void notifyUserInfoChanged(final List<String> accounts) {
        for (final UserInfoObserver observer : observers) {
            main.post(() -> observer.onUserInfoChanged(accounts));
        }
    }
}
