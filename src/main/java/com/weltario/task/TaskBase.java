package com.weltario.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 异步任务基类 (AsyncTask-like): onPreExecute runs on the calling thread, doInBackground on a
 * shared thread pool (tasks run side by side, since a controller call may block for seconds), and
 * onPostExecute on the main looper.
 */
public abstract class TaskBase<P, R> {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected void onPreExecute() {
    }

    protected abstract R doInBackground(P... params);

    protected void onPostExecute(R result) {
    }

    protected void onCancelled() {
    }

    protected void onCancelled(R result) {
        onCancelled();
    }

    public final void execute(final P... params) {
        onPreExecute();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final R result = doInBackground(params);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        });
    }
}
