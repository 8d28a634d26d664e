/*
 * Sends GET requests through one shared OkHttp client and hands each outcome to an HttpCallback on
 * the main thread. requestGet builds the URL from a base address and encoded parameters and
 * enqueues the call; ApiResponseCallback receives the result on a background thread and calls
 * deliverSuccess or deliverFailure, which post a SuccessDispatcher or FailureDispatcher to the
 * main-looper handler.
 */
package com.quavivia.driver.http;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import com.quavivia.driver.R;

public class ApiClient {

    static final String TAG = "b";
    /**
     * Volatile so the double-checked read in getInstance sees a fully built client.
     */
    private static volatile ApiClient instance;
    private OkHttpClient httpClient;

    private Handler mainHandler;
    /**
     * Static, so every construction overwrites it for all instances.
     */
    private static String baseUrl;

    public ApiClient(Context context) {
        //初始化HttpClient
        httpClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        // Bound to the main looper so the posted dispatchers run on the UI thread.
        mainHandler = new Handler(context.getMainLooper());
        baseUrl = context.getString(R.string.api_http_url);
    }

    public static ApiClient getInstance(Context context) {
        ApiClient client = instance;
        if (client == null) {
            synchronized (ApiClient.class) {
                client = instance;
                if (client == null) {
                    // Keeps the application context, so the singleton does not hold on to the
                    // caller's context.
                    instance = client = new ApiClient(context.getApplicationContext());
                }
            }
        }

        return client;
    }

    /**
     * 创建请求, 请求执行成功后，会返回String类型数据
     *
     * @param path     请求地址
     * @param paramMap 请求参数
     * @param callback 请求回调
     */
    public void requestGet(String path, HashMap<String, String> paramMap, HttpCallback callback) {
        //拼接请求参数
        StringBuilder sb = new StringBuilder();

        try {
            Iterator<String> it = paramMap.keySet().iterator();
            int index = 0;
            while (it.hasNext()) {
                String key = it.next();

                if (index > 0) {
                    sb.append("&");
                }

                // Only values are URL-encoded; keys go in as given. A null value throws, and the
                // catch passes the error to the callback as a failure.
                sb.append(String.format("%s=%s", key, URLEncoder.encode(paramMap.get(key), "utf-8")));

                index++;
            }

            // An empty map still yields a trailing question mark, for example base/orders?;
            // parameter order follows HashMap iteration and is not fixed.
            String requestUrl = String.format("%s/%s?%s", baseUrl, path, sb.toString());
            Log.d("test", "requestGetByAsyn: "+requestUrl);
            Request request = new Request.Builder().url(requestUrl).build();
            // enqueue returns at once; the result arrives later through ApiResponseCallback on an
            // OkHttp thread.
            httpClient.newCall(request).enqueue(new ApiResponseCallback(this, callback));
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            deliverFailure("访问失败", callback);
        }
    }

    final void deliverSuccess(final String msg, final HttpCallback httpCallback) {
        mainHandler.post(new SuccessDispatcher(this, httpCallback, msg));
    }

    final void deliverFailure(final String msg, final HttpCallback httpCallback) {
        mainHandler.post(new FailureDispatcher(this, httpCallback, msg));
    }
}
