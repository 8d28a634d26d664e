/*
 * A Runnable whose run ends the app at once by killing the current process through its own process
 * id.
 */
package com.weltario;

class KillProcessTask implements Runnable {
    final BaseApplication application;

    KillProcessTask(BaseApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
