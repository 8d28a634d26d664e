/*
 * Keeps track of the markers and polylines it puts on an AMap so they can be removed, shown or
 * hidden together, and moves the camera to frame a start point and an end point. addMarker and
 * addPolyline pass their options to the map and record whatever the map returns. clearOverlays
 * removes the start and end markers and every recorded overlay, then recycles the held bitmaps.
 * Subclasses share the protected map, points and lists. The map must be set before addMarker or
 * addPolyline, which use it without a null check.
 */
package com.quavivia.driver.util.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class MapOverlay {
    protected AMap map;
    private Context context;

    protected Marker startMarker;
    protected Marker endMarker;
    protected LatLng startPoint;//起点
    protected LatLng endPoint;//终点
    /**
     * Only overlays added through addMarker and addPolyline go into these lists; startMarker and
     * endMarker are held separately.
     */
    protected List<Marker> markers = new ArrayList();
    protected List<Polyline> polylines = new ArrayList();
    protected boolean visible = true;

    public MapOverlay(Context context) {
        this.context = context;
    }

    public void clearOverlays() {
        if (this.startMarker != null) {
            this.startMarker.remove();
        }
        if (this.endMarker != null) {
            this.endMarker.remove();
        }
        for (Marker marker : this.markers) {
            marker.remove();
        }
        for (Polyline line : this.polylines) {
            line.remove();
        }
        recycleBitmaps();
    }


    private Bitmap firstBitmap;
    private Bitmap secondBitmap;
    private Bitmap thirdBitmap;
    private Bitmap fourthBitmap;
    private Bitmap fifthBitmap;

    /**
     * Recycles each held bitmap and then nulls its field, so a second call, for example one made
     * after clearOverlays, recycles nothing twice.
     */
    public void recycleBitmaps() {
        if (this.firstBitmap != null) {
            this.firstBitmap.recycle();
            this.firstBitmap = null;
        }
        if (this.secondBitmap != null) {
            this.secondBitmap.recycle();
            this.secondBitmap = null;
        }
        if (this.thirdBitmap != null) {
            this.thirdBitmap.recycle();
            this.thirdBitmap = null;
        }
        if (this.fourthBitmap != null) {
            this.fourthBitmap.recycle();
            this.fourthBitmap = null;
        }
        if (this.fifthBitmap != null) {
            this.fifthBitmap.recycle();
            this.fifthBitmap = null;
        }
    }

    public void zoomToSpan() {
        // Only startPoint is checked here; a null endPoint makes getBounds throw, and the catch
        // below prints that error instead of passing it on.
        if (startPoint == null || map == null) {
            return;
        }
        try {
            LatLngBounds latLngBounds = getBounds();
            // Animates the camera so both points fit inside the view, with a padding of 50 around
            // the bounds.
            this.map.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 50));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the smallest bounds that hold both points, from new LatLng copies; startPoint and
     * endPoint must both be non-null.
     */
    protected LatLngBounds getBounds() {
        LatLngBounds.Builder b = LatLngBounds.builder();
        LatLng ll = new LatLng(startPoint.latitude, startPoint.longitude);
        b.include(ll);
        LatLng lln = new LatLng(endPoint.latitude, endPoint.longitude);
        b.include(lln);
        return b.build();
    }

    public void setMarkersVisible(boolean visible) {
        try {
            this.visible = visible;
            // Applies the flag to every recorded marker; startMarker and endMarker are not in the
            // list, so they keep their current state.
            if (markers != null && markers.size() > 0) {
                for (int i = 0; i < markers.size(); i++) {
                    markers.get(i).setVisible(visible);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    protected void addMarker(MarkerOptions options) {
        if (options == null) {
            return;
        }
        // A null result from the map is not recorded, so the list holds only markers the map
        // created.
        Marker marker = map.addMarker(options);
        if (marker != null) {
            markers.add(marker);
        }
    }

    protected void addPolyline(PolylineOptions options) {
        if (options == null) {
            return;
        }
        Polyline line = map.addPolyline(options);
        if (line != null) {
            polylines.add(line);
        }
    }

    /**
     * Subclasses can override these defaults for route drawing: a width of 18 here, and a color
     * parsed from its hex string on each call.
     */
    protected float getLineWidth() {
        return 18.0f;
    }

    protected int getLineColor() {
        return Color.parseColor("#537edc");
    }
}
