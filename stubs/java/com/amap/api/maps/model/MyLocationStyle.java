package com.amap.api.maps.model;

/**
 * Stand-in for AMap's MyLocationStyle: how the map shows the device's own position (icon and follow mode).
 */
public class MyLocationStyle {
    public static final int LOCATION_TYPE_FOLLOW = 2;
    public static final int LOCATION_TYPE_FOLLOW_NO_CENTER = 6;

    /**
     * This stub keeps only the type, icon and interval; AMap's MyLocationStyle also sets the
     * accuracy circle's colours and whether the dot is shown.
     */
    private int myLocationType = LOCATION_TYPE_FOLLOW;
    private BitmapDescriptor myLocationIcon;
    private long interval = 2000;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public long getInterval() {
        return interval;
    }
}
