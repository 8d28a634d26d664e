/*
 * Static helpers that copy latitude and longitude between the map-model LatLng and the
 * search-service LatLonPoint types; toLatLngList converts a list into a new ArrayList element by
 * element, keeping the order.
 */
package com.quavivia.driver.util.map;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class CoordinateConverter {

    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    public static LatLng toLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    public static ArrayList<LatLng> toLatLngList(List<LatLonPoint> points) {
        ArrayList<LatLng> latLngList = new ArrayList<>();
        for (LatLonPoint point : points) {
            latLngList.add(toLatLng(point));
        }
        return latLngList;
    }
}
