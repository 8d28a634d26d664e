package com.quavivia.driver.activity;

import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.weltario.log.Logger;
import com.quavivia.driver.location.LocationCallback;
import com.quavivia.driver.location.LocationManager2;

import java.util.List;

/**
 * The base of the screens with a map: the layout holds a MapView (map_view) whose lifecycle
 * follows the screen. It shows the driver's position with a chosen icon and style, hears every
 * location fix, and searches drive routes, handing the result to onDriveRouteSearched.
 */
public abstract class MapActivity extends BaseActivity implements LocationCallback, RouteSearch.OnRouteSearchListener {

    MapView mapView;
    protected AMap map;
    protected DriveRouteResult lastDriveRoute;

    private final MyLocationStyle locationStyle = new MyLocationStyle();
    private RouteSearch routeSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
        map = mapView.getMap();
        map.setMyLocationStyle(locationStyle);
        map.setMyLocationEnabled(true);
        try {
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);
        } catch (AMapException e) {
            Logger.error("route search", e);
        }
        LocationManager2.getInstance().addListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        LocationManager2.getInstance().removeListener(this);
        mapView.onDestroy();
        super.onDestroy();
    }

    protected void setLocationIcon(int iconRes) {
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(iconRes));
        map.setMyLocationStyle(locationStyle);
    }

    /**
     * The type is one of MyLocationStyle's LOCATION_TYPE values, e.g. 2 (follow) or 6 (follow
     * without moving the camera).
     */
    protected void setLocationStyle(int iconRes, int type) {
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(iconRes));
        locationStyle.myLocationType(type);
        map.setMyLocationStyle(locationStyle);
    }

    protected void searchDriveRoute(LatLonPoint from, LatLonPoint to) {
        searchDriveRouteWithWaypoints(from, to, 0, null, null);
    }

    /**
     * The order's channel does not change the route. Without a strategy the default one is used.
     */
    protected void searchDriveRouteWithWaypoints(LatLonPoint from, LatLonPoint to, int channelId,
                                                 List<LatLonPoint> waypoints, Integer strategy) {
        if (routeSearch == null) {
            return;
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(from, to);
        int mode = strategy == null ? RouteSearch.DRIVING_SINGLE_DEFAULT : strategy;
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, mode, waypoints, null, ""));
    }

    /**
     * RouteSearch's answer: the route, or an error code other than 1000 (success).
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
    }

    @Override
    public void onLocationUpdated(AMapLocation location) {
    }
}
