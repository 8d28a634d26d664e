/*
 * Runs one Return through TaskBase's hooks and reports the outcome to a ControllerCallback.
 * doInBackground stores the Return in ret and evaluates it, and onPostExecute later reads ret's
 * status and message to choose between onResult and onError. A progress-aware callback gets
 * onStart first, and onFinish on completion or cancellation.
 */
package com.weltario.controller;

import com.weltario.AppGlobals;
import com.weltario.task.TaskBase;
import com.weltario.log.Logger;

import java.util.concurrent.TimeUnit;

public class ProxyTask<T> extends TaskBase<Return<T>, T> {

    private final ControllerCallback<T> callback;
    private Return<T> ret;
    private static final long DELAY_MILLIS = 600;

    ProxyTask(ControllerCallback<T> callback){
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        dispatchOnStart();
    }

    private void dispatchOnStart() {
        if (this.callback instanceof ControllerProgressAware) {
            ((ControllerProgressAware) callback).onStart();
        }
    }

    @Override
    protected T doInBackground(Return<T>... params) {
        ret = (Return<T>) params[0];
        long start = System.currentTimeMillis();
        T t;
        try {
            t = ret.sync();
        } catch (Exception e) {
            Logger.logThrowable(e);
            t = null;
            // Marks the failure so that onPostExecute reports status 1000 through onError.
            ret.setStatus(1000);
        }
        // 保证任务至少耗时 DELAY_MILLIS 毫秒
        long timeElapsed = Math.abs(System.currentTimeMillis() - start);
        // Example: if sync took 200 ms, the task sleeps 400 ms more. The abs keeps a backwards
        // clock step from producing a negative span.
        if (timeElapsed < DELAY_MILLIS) {
            try {
                TimeUnit.MILLISECONDS.sleep(DELAY_MILLIS - timeElapsed);
            } catch (InterruptedException e) {
                Logger.logThrowable(e);
            }
        }
        return t;
    }

    @Override
    protected void onPostExecute(T result) {
        // onFinish always comes before onResult or onError. Any null result goes to onError with
        // ret's status, which is -1 when a proxied call returned null and nothing set a status.
        dispatchOnFinish();
        if (null != callback) {
            if (null != result) {
                callback.onResult(result);
            } else {
                callback.onError(ret.getStatus(), ret.getMsg());
            }
        }
    }

    @Override
    protected void onCancelled() {
        dispatchOnFinish();
    }

    @Override
    protected void onCancelled(T t) {
        dispatchOnFinish();
    }

    private void dispatchOnFinish() {
        if (this.callback instanceof ControllerProgressAware) {
            ((ControllerProgressAware) callback).onFinish();
        }
    }

    /**
     * Posts execute on AppGlobals.HANDLER. Return.async passes -1, which Handler treats as no
     * delay.
     */
    void executeDelayed(long delayMillis, final Return<T>... returnParam) {
        AppGlobals.HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                execute(returnParam);
            }
        }, delayMillis);
    }
}
