/*
 * Receives each location fix that LocationManager2 passes on to its listeners.
 */
package com.quavivia.driver.location;

import com.amap.api.location.AMapLocation;

public interface LocationCallback {
    void onLocationUpdated(AMapLocation location);
}
