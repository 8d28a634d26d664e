/*
 * Carries a toast message and duration so a request made on another thread can be replayed on the
 * main thread.
 */
package com.weltario;

final class ToastRunnable implements Runnable {
    final String message;
    final int duration;

    ToastRunnable(String message, int duration) {
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        ToastUtils.showToast(this.message, this.duration);
    }
}
