/*
 * Shared singletons held as interface constants: a main-thread Handler, the application's Gson and
 * a deep Cloner, with HANDLER and GsonUtil naming the same two objects again.
 */
package com.weltario;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.rits.cloning.Cloner;

@SuppressWarnings({"unused", "WeakerAccess"})
public interface AppGlobals {

    Handler mainHandler = new Handler(Looper.getMainLooper());
    Gson gson = BaseApplication.getInstance().getGson();
    Cloner cloner = new Cloner();
    Handler HANDLER = mainHandler;
    Gson GsonUtil = gson;
}
