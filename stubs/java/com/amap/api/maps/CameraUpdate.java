package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Stand-in for AMap's CameraUpdate: a move of the map centre, or a fit of a box into the map view.
 */
public final class CameraUpdate {
    private static final double TILE_PIXELS = 256;
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private final LatLng target;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, LatLngBounds bounds, int padding) {
        this.target = target;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this update, on a map view of the given size in pixels. */
    CameraPosition apply(CameraPosition current, int widthPx, int heightPx) {
        if (bounds == null) {
            return new CameraPosition(target, current.zoom);
        }
        LatLng centre = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        double width = Math.max(1, widthPx - 2 * padding);
        double height = Math.max(1, heightPx - 2 * padding);
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        double latSpan = bounds.northeast.latitude - bounds.southwest.latitude;
        double zoom = MAX_ZOOM;
        if (lngSpan > 0) {
            zoom = Math.min(zoom, log2(width * 360 / (TILE_PIXELS * lngSpan)));
        }
        if (latSpan > 0) {
            zoom = Math.min(zoom, log2(height * 180 / (TILE_PIXELS * latSpan)));
        }
        return new CameraPosition(centre, (float) Math.max(MIN_ZOOM, zoom));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
