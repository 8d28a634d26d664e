/*
 * OkHttp callback that maps network errors and non-2xx replies to fixed failure messages and a 2xx
 * body to success, handing both to ApiClient for main-thread delivery.
 */
package com.quavivia.driver.http;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ApiResponseCallback implements Callback {
    final ApiClient owner;
    final HttpCallback callback;

    ApiResponseCallback(ApiClient owner, HttpCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        owner.deliverFailure("访问失败", callback);
        Log.e(ApiClient.TAG, e.toString());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {//回调的方法执行在子线程。
            // The body can be read only once, so it is turned into a string here and that same
            // string is logged and posted.
            String msg = response.body().string();
            Log.e(ApiClient.TAG, "response ----->" + msg);
            owner.deliverSuccess(msg, callback);
        } else {
            Log.d("test", "onResponse: "+response.body().string());
            // The error body is read only for logging; the callback gets a fixed message, not the
            // body.
            owner.deliverFailure("服务器错误", callback);
        }
    }
}
