/*
 * Records the app's working state so that a process killed by the system can be reported on a
 * later launch. A snapshot of duty status, current order, location providers and network is saved
 * as JSON in SharedPreferences under a per-process key. KillProcessHandler repeats the save every
 * 15 seconds. On startup, uploadPending starts that loop, then collects keys left by earlier
 * processes and uploads them one at a time, and KillProcessUploadCallback removes each key and
 * starts the next upload through the shared pendingKeys list.
 */
package com.quavivia.driver.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.weltario.AppGlobals;
import com.weltario.BaseApplication;
import com.weltario.log.Logger;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.AppApi;
import com.quavivia.driver.api.CurrentOrderApi;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.model.KillProcessInfo;
import com.quavivia.driver.model.OrderInfo;
import com.quavivia.driver.proto.DriverService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * function：App被杀进程上报
 */
public class KillProcessReporter {
    private final static String PREFS_NAME = "KillProcessInfoPreferences";
    /**
     * Fixed when the class loads, so every save in one process overwrites the same entry, and the
     * entry an earlier process left is its final snapshot.
     */
    private static String sessionKey = "KillProcessInfo" + System.currentTimeMillis();
    private static final int DELAY_MILLIS = 15 * 1000;
    /**
     * Must equal the -10 that KillProcessHandler checks for.
     */
    private static final int WHAT_REPORT = -10;
    /**
     * Keys from earlier processes still to upload; filled by uploadPending and shrunk from the end
     * by KillProcessUploadCallback.
     */
    static List<String> pendingKeys;
    static Handler handler = new KillProcessHandler(Looper.getMainLooper());

    public static Handler getHandler() {
        return handler;
    }


    /**
     * Sends the first report message at once; KillProcessHandler then re-posts it every 15
     * seconds.
     */
    private static void scheduleReport(Context context) {
        Message message = Message.obtain();
        message.what = WHAT_REPORT;
        message.obj = context;
        handler.sendMessage(message);
    }


    /**
     * Builds a snapshot and stores it under sessionKey, replacing this process's earlier snapshot.
     */
    static void buildAndSaveKillInfo(Context context) {
        KillProcessInfo info = new KillProcessInfo();
        info.setKilledAt(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis())));
        // 接单模式
        UserApi userApi = ApiRegistry.getApi(UserApi.class);
        DriverService.LoginResponse.Result.Driver_info driverInfo = userApi.getDriverInfo();
        if (driverInfo != null) {
            // Any duty value other than 1 is stored as 0.
            info.setDutyStatus(driverInfo.getDuty() == 1 ? 1 : 0);
        } else {
            info.setDutyStatus(0);
        }
        CurrentOrderApi currentOrderApi = ApiRegistry.getApi(CurrentOrderApi.class);
        OrderInfo orderInfo = currentOrderApi.getOrderInfo();
        if (orderInfo != null) {
            info.setOrderId(orderInfo.getOrderId());
            info.setServiceStatus(orderInfo.getStatus());
        } else {
            //orderInfo为空，一定没有订单状态设置为订单状态0
            info.setOrderId("");
            info.setServiceStatus(0);
        }
        //GPS状态
        LocationManager lc = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = lc.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = lc.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // 1 if either the GPS or the network location provider is enabled, and 0 only when both
        // are off.
        int gpsStatus = gps | network ? 1 : 0;
        info.setGpsStatus(gpsStatus);
        //是否联网
        info.setNetworkStatus(isNetworkAvailable(context) ? 1 : 0);
        //网络状况
        String netName = getNetworkType(context);
        info.setNetworkName(netName);

        // Only the serialized JSON string is stored, so uploadAt can send it unchanged.
        saveInfo(AppGlobals.gson.toJson(info));
        Logger.info("kill process info saved");
        Logger.info("kill process info saved " + AppGlobals.gson.toJson(info));
    }

    private static SharedPreferences getPrefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void saveInfo(String json) {
        getPrefs().edit().putString(sessionKey, json).apply();
    }

    static void removeInfo(String key) {
        getPrefs().edit().remove(key).apply();
    }

    /**
     * Called at startup: starts the periodic save for this process, then uploads records left by
     * previous processes.
     */
    public static void uploadPending() {
        scheduleReport(BaseApplication.getInstance());
        //上传之前保存的信息
        Map<String, ?> map = getPrefs().getAll();
        if (map == null || map.size() == 0) {
            return;
        }
        Set<String> keySet;
        String key;
        // The current process's entry, if a save has already run, is still live and must not be
        // sent as a kill record.
        map.remove(sessionKey); // 去掉sessionKey当前记录
        // check keys size again
        if (map.size() == 0) {
            return;
        }
        pendingKeys = new ArrayList<>();
        keySet = map.keySet();
        for (String aKeySet : keySet) {
            key = aKeySet;
            String obj = String.valueOf(map.get(key));
            // Empty values are deleted rather than queued.
            if (TextUtils.isEmpty(obj)) {
                removeInfo(key);
                continue;
            }
            pendingKeys.add(key);
        }
        if (pendingKeys.size() == 0) {
            return;
        }
        Logger.info("kill process info size " + pendingKeys.size());
        // Uploads start from the last key, and each callback starts the next one, so only one
        // request is in flight at a time. For example, keys [A, B, C] are sent as C, then B, then
        // A.
        uploadAt(pendingKeys.size() - 1);
    }

    static void uploadAt(final int index) {
        if (pendingKeys == null || pendingKeys.size() == 0) {
            return;
        }
        // index must be within pendingKeys; the callers shown always pass size() - 1.
        final String key = pendingKeys.get(index);
        String json = getPrefs().getString(key, "");
        // A missing or empty value returns without a request, so no callback fires and the
        // remaining keys wait for the next launch.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Logger.info("kill process info upload " + json);
        AppApi appApi = ApiRegistry.getApi(AppApi.class);
        // The callback is bound to this key so that its result removes exactly this record.
        appApi.uploadAppFile(3, json, "").async(new KillProcessUploadCallback(key));
    }

    /**
     * 返回当前网络类型的名称：无、WIFI、4G、3G或2G
     */
    public static String getNetworkType(Context context) {
        // Stays "无" when the active network is neither Wi-Fi nor mobile.
        String netName = "无";
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return "无";
        }
        int nType = activeNetworkInfo.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netName = "WIFI";
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            int networkType = activeNetworkInfo.getSubtype();
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Mobile subtypes map as follows: LTE to 4G, or 2G when roaming; UMTS and HSDPA to 3G;
            // EVDO_0 to 3G, or 2G when roaming; every other subtype, including GPRS and EDGE, to
            // 2G.
            switch (networkType) {
                case TelephonyManager.NETWORK_TYPE_LTE:
                    if (!telephonyManager.isNetworkRoaming()) {
                        netName = "4G";
                    } else {
                        netName = "2G";
                    }
                    break;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    netName = "3G";
                    break;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    if (!telephonyManager.isNetworkRoaming()) {
                        netName = "3G";
                    } else {
                        netName = "2G";
                    }
                    break;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    netName = "2G";
                    break;

                default:
                    netName = "2G";
                    break;
            }
        }
        return netName;

    }

    /**
     * True only when a context is given, an active network exists and it reports itself available.
     */
    private static boolean isNetworkAvailable(final Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();

            if (ni != null) {
                return ni.isAvailable();
            }
        }
        return false;
    }


}
