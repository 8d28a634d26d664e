/*
 * Wraps one AMap location client behind a process-wide instance that fans each fix out to
 * registered LocationCallback listeners. init must run before getInstance, which otherwise returns
 * null; start then sets the privacy flags, builds the client with high-accuracy two-second options
 * and begins locating, and stop halts and destroys it. The started flag keeps start and stop from
 * running twice in a row.
 */
package com.quavivia.driver.location;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.weltario.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class LocationManager2 implements AMapLocationListener {

    /**
     * Replaced by each init call; getInstance never creates it.
     */
    private static LocationManager2 instance;

    private boolean started;

    private Context appContext;

    private AMapLocationClient locationClient;
    private AMapLocationClientOption clientOption;
    private List<LocationCallback> listeners = new ArrayList<>();

    private LocationManager2(Context context) {
        this.appContext = context;
    }

    public static LocationManager2 getInstance() {
        return instance;
    }

    public static void init(Context context) {
        Logger.info("init LocationManager");
        instance = new LocationManager2(context);
    }

    private AMapLocationClientOption buildClientOption() {
        clientOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        clientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        //设置定位间隔,单位毫秒
        clientOption.setInterval(2000);
        clientOption.setSensorEnable(true);

        //关闭缓存机制
        clientOption.setLocationCacheEnable(false);

        clientOption.setOnceLocationLatest(false);

        return clientOption;
    }

    public void start() {
        if (started) {
            //如果已经启动，直接返回
            Log.e("already started","Started");
            Logger.warn("already started");
            return;
        }

        // Set before the client is built; cleared again if building throws.
        started = true;

        try {
            // Privacy display and consent are set before construction; a throw from any of these
            // three calls leaves the manager stopped and the client unset.
            AMapLocationClient.updatePrivacyShow(appContext, true, true);
            AMapLocationClient.updatePrivacyAgree(appContext, true);
            locationClient = new AMapLocationClient(appContext);
        } catch (Exception e) {
            e.printStackTrace();
            started = false;
            return;
        }

        //设置定位回调监听
        locationClient.setLocationListener(this);

        AMapLocationClientOption clientOption = buildClientOption();

        if (locationClient != null) {
            locationClient.setLocationOption(clientOption);
            locationClient.stopLocation();
            locationClient.startLocation();
        }
        Log.e("start","start");
        Logger.info("start");
    }

    public boolean isStarted() {
        return started;
    }

    public AMapLocation getLastLocation() {
        // Null before any client has been built.
        return locationClient == null ? null : locationClient.getLastKnownLocation();
    }

    public void addListener(LocationCallback callback) {
        // No duplicate check: a callback added twice is notified twice per fix, and removeListener
        // drops one copy.
        listeners.add(callback);
    }

    public void removeListener(LocationCallback callback) {
        listeners.remove(callback);
    }

    public void stop() {
        if (!started) {
            Logger.warn("not started yet");
            return;
        }

        // Cleared first, so a later start builds a fresh client.
        started = false;

        locationClient.stopLocation();
        locationClient.onDestroy();

        Logger.info("stop");
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        notifyListeners(location);
    }

    /**
     * Runs on the thread AMap delivers on; a listener that adds or removes listeners during this
     * loop makes the ArrayList iterator throw ConcurrentModificationException.
     */
    private void notifyListeners(AMapLocation location) {
        for (LocationCallback listener : listeners) {
            listener.onLocationUpdated(location);
        }
    }
}
