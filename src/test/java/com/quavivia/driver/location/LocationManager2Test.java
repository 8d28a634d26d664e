/*
 * Registers a LocationCallback on the LocationManager2 singleton, starts it and feeds one GPS fix
 * through Robolectric's LocationManager shadow. It then checks that the fix arrives once as an
 * AMapLocation and becomes the last location. The permission is granted and the listener added
 * before start, and the main looper is idled before the assertions.
 */
package com.quavivia.driver.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.amap.api.location.AMapLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The duty and track jobs get their fixes through LocationManager2, which the app sets up at start. */
@RunWith(RobolectricTestRunner.class)
public class LocationManager2Test {

    @Test
    public void aDeviceFixReachesTheLocationCallbacks() {
        Application app = RuntimeEnvironment.getApplication();
        // Fine location is granted before start, so the manager may ask the platform for updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        final List<AMapLocation> fixes = new ArrayList<>();
        LocationManager2 manager = LocationManager2.getInstance();
        manager.addListener(new LocationCallback() {
            @Override
            public void onLocationUpdated(AMapLocation location) {
                fixes.add(location);
            }
        });
        manager.start();

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.3975);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Delivery goes through the main looper, and idling it runs the callback.
        ShadowLooper.idleMainLooper();

        // Exactly one callback for the one fix.
        assertEquals(1, fixes.size());
        assertEquals(39.9087, fixes.get(0).getLatitude(), 1e-6);
        // getLastLocation holds the same fix the listener saw.
        assertEquals(fixes.get(0).getLatitude(), manager.getLastLocation().getLatitude(), 1e-6);
    }
}
