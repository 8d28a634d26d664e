package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AMap's route search, which needs AMap's servers. It computes the drive path itself, with no road
 * network: straight legs from the start through the way points to the end, each leg a DriveStep whose line is
 * divided every kilometre at most; distances by the haversine formula, times at a set speed of 30 km/h. Having no
 * traffic data, every stretch of every step is one TMC with the status "畅通". The result reaches the listener on
 * the main thread, as AMap's does.
 */
public class RouteSearch {
    /** Driving strategy: AMap's default (speed first). */
    public static final int DRIVING_SINGLE_DEFAULT = 0;

    private static final double SPEED_METRES_PER_SECOND = 30 / 3.6;
    private static final double MAX_STRETCH_METRES = 1000;

    private OnRouteSearchListener listener;

    public interface OnRouteSearchListener {
        void onDriveRouteSearched(DriveRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidPolygons;
        private final String avoidRoad;

        /**
         * @param mode           the driving strategy, kept: with no road network every strategy gives the same path
         * @param passedByPoints way points in order, or null
         * @param avoidPolygons  areas to avoid, kept only
         * @param avoidRoad      a road to avoid, kept only
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }
    }

    public RouteSearch(Context context) throws AMapException {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                try {
                    listener.onDriveRouteSearched(calculateDriveRoute(query), AMapException.CODE_AMAP_SUCCESS);
                } catch (AMapException e) {
                    listener.onDriveRouteSearched(null, e.getErrorCode());
                }
            }
        });
    }

    public DriveRouteResult calculateDriveRoute(DriveRouteQuery query) throws AMapException {
        if (query == null || query.fromAndTo == null || query.fromAndTo.from == null || query.fromAndTo.to == null) {
            throw new AMapException("无效的参数 - IllegalArgumentException", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        List<LatLonPoint> stops = new ArrayList<>();
        stops.add(query.fromAndTo.from);
        if (query.passedByPoints != null) {
            stops.addAll(query.passedByPoints);
        }
        stops.add(query.fromAndTo.to);

        List<DriveStep> steps = new ArrayList<>();
        float distance = 0;
        for (int i = 0; i + 1 < stops.size(); i++) {
            DriveStep step = leg(stops.get(i), stops.get(i + 1));
            steps.add(step);
            distance += step.getDistance();
        }
        long duration = Math.round(distance / SPEED_METRES_PER_SECOND);
        DrivePath path = new DrivePath(distance, duration, "速度最快", steps);
        return new DriveRouteResult(query, Collections.singletonList(path));
    }

    private static DriveStep leg(LatLonPoint from, LatLonPoint to) {
        float distance = AMapUtils.calculateLineDistance(
                new LatLng(from.getLatitude(), from.getLongitude()), new LatLng(to.getLatitude(), to.getLongitude()));
        int stretches = Math.max(1, (int) Math.ceil(distance / MAX_STRETCH_METRES));
        List<LatLonPoint> line = new ArrayList<>();
        List<TMC> tmcs = new ArrayList<>();
        line.add(from);
        for (int i = 1; i <= stretches; i++) {
            double f = (double) i / stretches;
            LatLonPoint point = i == stretches ? to : new LatLonPoint(
                    from.getLatitude() + f * (to.getLatitude() - from.getLatitude()),
                    from.getLongitude() + f * (to.getLongitude() - from.getLongitude()));
            tmcs.add(new TMC("畅通", Math.round(distance / stretches), Arrays.asList(line.get(line.size() - 1), point)));
            line.add(point);
        }
        return new DriveStep(distance, (float) (distance / SPEED_METRES_PER_SECOND), line, tmcs);
    }
}
