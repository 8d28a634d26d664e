package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.RouteSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's navigation engine (AMapNavi), which AMap serves from no registry and which needs its servers.
 * It computes the drive route that it is asked for with the stand-in RouteSearch (straight legs through the way
 * points, haversine distance, time at a set speed), keeps it as the navi path, and reports success or failure to
 * its listeners on the main thread. A missing start means the device's own position: the newest last-known fix of
 * android.location.LocationManager. It gives no guidance along the road.
 */
public class AMapNavi {
    /** Error codes reported to onCalculateRouteFailure. */
    static final int ERROR_START_POINT = 3;
    static final int ERROR_END_POINT = 6;

    private static AMapNavi instance;

    private final Context context;
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int emulatorNaviSpeed = 60;
    private AMapNaviPath naviPath;
    private int routeId;
    private List<NaviLatLng> lastFrom;
    private List<NaviLatLng> lastTo;
    private List<NaviLatLng> lastWays;

    private AMapNavi(Context context) {
        this.context = context;
    }

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (instance == null) {
            instance = new AMapNavi(context.getApplicationContext());
        }
        return instance;
    }

    /** Drops the shared instance with its listeners and route. */
    public static synchronized void destroy() {
        instance = null;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Kept: km/h of simulated driving, which the stand-in does not do. */
    public void setEmulatorNaviSpeed(int speed) {
        this.emulatorNaviSpeed = speed;
    }

    /**
     * @param from      the start (its first point), or null or empty for the device's own position
     * @param to        the end (its first point)
     * @param wayPoints points to pass in order, or null
     * @param strategy  kept: with no road network every strategy gives the same route
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
                                       int strategy) {
        lastFrom = from;
        lastTo = to;
        lastWays = wayPoints;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                report(calculate(lastFrom, lastTo, lastWays));
            }
        });
        return true;
    }

    /** Calculates the last asked route again; false when none was asked. */
    public boolean reCalculateRoute(int strategy) {
        if (lastTo == null) {
            return false;
        }
        return calculateDriveRoute(lastFrom, lastTo, lastWays, strategy);
    }

    /** The last calculated route, or null. */
    public AMapNaviPath getNaviPath() {
        return naviPath;
    }

    /** Calculates the route now and keeps it as the navi path; returns 0 or an error code. */
    int calculate(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints) {
        LatLonPoint start = from == null || from.isEmpty() ? deviceLocation() : toPoint(from.get(0));
        if (start == null) {
            return ERROR_START_POINT;
        }
        if (to == null || to.isEmpty()) {
            return ERROR_END_POINT;
        }
        List<LatLonPoint> ways = null;
        if (wayPoints != null) {
            ways = new ArrayList<>();
            for (NaviLatLng point : wayPoints) {
                ways.add(toPoint(point));
            }
        }
        try {
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    new RouteSearch.FromAndTo(start, toPoint(to.get(0))), RouteSearch.DRIVING_SINGLE_DEFAULT,
                    ways, null, "");
            DrivePath path = new RouteSearch(context).calculateDriveRoute(query).getPaths().get(0);
            naviPath = new AMapNaviPath(Math.round(path.getDistance()), (int) path.getDuration());
            routeId++;
            return 0;
        } catch (com.amap.api.services.core.AMapException e) {
            return ERROR_END_POINT;
        }
    }

    int getRouteId() {
        return routeId;
    }

    private void report(int errorCode) {
        for (AMapNaviListener listener : new ArrayList<>(listeners)) {
            if (errorCode == 0) {
                listener.onCalculateRouteSuccess(new AMapCalcRouteResult(0, new int[]{routeId}));
                listener.onCalculateRouteSuccess(new int[]{routeId});
            } else {
                listener.onCalculateRouteFailure(new AMapCalcRouteResult(errorCode, new int[0]));
                listener.onCalculateRouteFailure(errorCode);
            }
        }
    }

    private static LatLonPoint toPoint(NaviLatLng point) {
        return new LatLonPoint(point.getLatitude(), point.getLongitude());
    }

    private LatLonPoint deviceLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (newest == null || fix.getTime() > newest.getTime())) {
                    newest = fix;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider: no fix from it
            }
        }
        return newest == null ? null : new LatLonPoint(newest.getLatitude(), newest.getLongitude());
    }
}
