package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * Stand-in for AMap's TMC: the traffic state of one stretch of a drive step.
 */
public class TMC {
    private final String status;
    private final int distance;
    private final List<LatLonPoint> polyline;

    TMC(String status, int distance, List<LatLonPoint> polyline) {
        this.status = status;
        this.distance = distance;
        this.polyline = polyline;
    }

    /** "畅通", "缓行", "拥堵", "严重拥堵" or "未知". */
    public String getStatus() {
        return status;
    }

    public int getDistance() {
        return distance;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }
}
