/*
 * Computes the drive route between two fixed points and hands its first path, start and target to
 * TrafficRouteOverlay. It then checks addToMap(): a polyline appears whose first point has the
 * station's latitude and whose last point has the airport's longitude.
 */
package com.quavivia.driver.util.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The trip screen's route overlay draws the computed drive route from its start to its end. */
@RunWith(RobolectricTestRunner.class)
public class TrafficRouteOverlayTest {
    private static final LatLonPoint STATION = new LatLonPoint(39.865246, 116.378981);
    private static final LatLonPoint AIRPORT = new LatLonPoint(40.052848, 116.609984);

    @Test
    public void addToMapDrawsTheRouteFromStartToEnd() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AMap map = new MapView(context).getMap();
        DriveRouteResult route = new RouteSearch(context).calculateDriveRoute(new RouteSearch.DriveRouteQuery(
                new RouteSearch.FromAndTo(STATION, AIRPORT), RouteSearch.DRIVING_SINGLE_DEFAULT, null, null, ""));
        // The last constructor argument is null here, and the overlay must still draw.
        TrafficRouteOverlay overlay = new TrafficRouteOverlay(context, map, route.getPaths().get(0),
                route.getStartPos(), route.getTargetPos(), null);

        overlay.addToMap();

        assertFalse(map.getPolylines().isEmpty());
        // Only the first polyline is checked, and its ends must match the route's ends.
        List<LatLng> points = map.getPolylines().get(0).getPoints();
        // Start and end are compared within 1e-9 degrees, so the route's first and last points
        // must be the query points themselves.
        assertEquals(STATION.getLatitude(), points.get(0).latitude, 1e-9);
        assertEquals(AIRPORT.getLongitude(), points.get(points.size() - 1).longitude, 1e-9);
    }
}
