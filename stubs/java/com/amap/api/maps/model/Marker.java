package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * Stand-in for AMap's Marker: one marker held by an AMap until it is removed or the map is cleared.
 */
public final class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private boolean visible = true;
    private boolean clickable = true;
    private Object object;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    /**
     * The position stays the one set in the options in this stub, while AMap's Marker can also be
     * moved with setPosition.
     */
    public LatLng getPosition() {
        return options.getPosition();
    }

    public void remove() {
        map.getMapScreenMarkers().remove(this);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
