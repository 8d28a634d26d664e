/*
 * Carries one log entry (level, tag, message) and adds it to uiLog's panel when run, so the
 * addition can be posted as a task.
 */
package com.weltario.log;

class AddLogRunnable implements Runnable {
    final UiLog uiLog;
    final int level;
    final String tag, message;

    AddLogRunnable(UiLog uiLog, int level, String tag, String message) {
        this.uiLog = uiLog;
        this.level = level;
        this.tag = tag;
        this.message = message;
    }

    @Override
    public void run() {
        uiLog.mLogTagsView.addEntry(level, tag, message);
    }
}
