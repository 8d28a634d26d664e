/*
 * Builds a MapOverlay by hand for a drive route between two fixed points and checks two of its map
 * jobs. drawRoute() computes the route and sets the overlay's map and end points directly. It then
 * adds, through the overlay so that it tracks them, one polyline joined from every step and one
 * end marker. clearOverlays() must remove both from the map, and zoomToSpan() must centre the
 * camera on the midpoint between start and end.
 */
package com.quavivia.driver.util.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RouteSearch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An overlay holds a computed drive route on the map, fits the camera to its ends and takes it off again. */
@RunWith(RobolectricTestRunner.class)
public class MapOverlayTest {
    private static final LatLonPoint STATION = new LatLonPoint(39.865246, 116.378981);
    private static final LatLonPoint AIRPORT = new LatLonPoint(40.052848, 116.609984);

    private AMap map;
    private MapOverlay overlay;

    @Before
    public void drawRoute() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        map = new MapView(context).getMap();
        // Takes the first path of a default single drive route between the two points, computed
        // synchronously.
        DrivePath path = new RouteSearch(context).calculateDriveRoute(new RouteSearch.DriveRouteQuery(
                new RouteSearch.FromAndTo(STATION, AIRPORT), RouteSearch.DRIVING_SINGLE_DEFAULT, null, null, ""))
                .getPaths().get(0);
        overlay = new MapOverlay(context);
        overlay.map = map;
        overlay.startPoint = CoordinateConverter.toLatLng(STATION);
        overlay.endPoint = CoordinateConverter.toLatLng(AIRPORT);
        // Colour and width come from the overlay, matching the lines it draws itself.
        PolylineOptions line = new PolylineOptions().color(overlay.getLineColor()).width(overlay.getLineWidth());
        for (DriveStep step : path.getSteps()) {
            // Steps are added in order, so the line runs from the station to the airport.
            line.add(CoordinateConverter.toLatLngList(step.getPolyline()).toArray(new LatLng[0]));
        }
        overlay.addPolyline(line);
        overlay.addMarker(new MarkerOptions().position(overlay.endPoint));
    }

    @Test
    public void clearOverlaysTakesTheRouteOffTheMap() {
        // Exactly the one polyline from drawRoute().
        assertEquals(1, map.getPolylines().size());

        overlay.clearOverlays();

        assertTrue(map.getPolylines().isEmpty());
        // The end marker added in drawRoute() must be gone as well.
        assertTrue(map.getMapScreenMarkers().isEmpty());
    }

    @Test
    public void zoomToSpanCentresTheCameraBetweenStartAndEnd() {
        overlay.zoomToSpan();

        CameraPosition camera = map.getCameraPosition();
        // Midpoint latitude is (39.865246 + 40.052848) / 2 = 39.959047, and longitude is
        // (116.378981 + 116.609984) / 2 = 116.4944825.
        assertEquals((STATION.getLatitude() + AIRPORT.getLatitude()) / 2, camera.target.latitude, 1e-9);
        assertEquals((STATION.getLongitude() + AIRPORT.getLongitude()) / 2, camera.target.longitude, 1e-9);
    }
}
