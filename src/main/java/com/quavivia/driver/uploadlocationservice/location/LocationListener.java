/*
 * A single shared LocationCallback that passes every location update on to the TrackController
 * held in ServiceRegistry, with false as the second argument. Updates arrive only after register
 * has added this instance to a LocationManager2.
 */
package com.quavivia.driver.uploadlocationservice.location;

import com.amap.api.location.AMapLocation;
import com.quavivia.driver.location.LocationCallback;
import com.quavivia.driver.location.LocationManager2;
import com.quavivia.driver.uploadlocationservice.track.ServiceRegistry;
import com.quavivia.driver.uploadlocationservice.track.TrackController;

/**
 * 处理传过来的定位信息
 */
public class LocationListener implements LocationCallback {

    private static LocationListener instance = new LocationListener();

    private LocationListener() {
    }

    public static LocationListener getInstance() {
        return instance;
    }

    public static void register(LocationManager2 lm) {
        lm.addListener(instance);
    }


    @Override
    public void onLocationUpdated(AMapLocation aLocation) {
        // The controller is looked up on each update and used without a null check, so it must
        // already be registered before the first fix arrives.
        TrackController controller = ServiceRegistry.get(TrackController.class);
        controller.onLocation(aLocation, false);
    }
}
