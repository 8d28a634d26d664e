package com.quavivia.driver.util;

public class GeoUtil {

    public static double distanceMeters(double lng1, double lat1, double lng2, double lat2) {
        // Planar approximation accurate over short distances. The longitude difference is scaled
        // by the cosine of the mean latitude. Longitude comes first.
        return Math.hypot((lng2 - lng1) * Math.PI * 6371229 * Math.cos((lat1 + lat2) / 2 * Math.PI / 180) / 180,
                (lat2 - lat1) * Math.PI * 6371229 / 180);
    }

    public static boolean isNearBeijingCenter(double lng, double lat) {
        return distanceMeters(lng, lat, 116.397477, 39.908692) <= 1000;
    }

    public static boolean isValidCoordinate(double lng, double lat) {
        // Only strictly positive values pass, with latitude at most 90 and longitude below 180, so
        // zero, western and southern coordinates are rejected.
        return (lng > 0) && (lat > 0) && (lat <= 90) && (lng < 180);
    }

}
