package com.amap.api.maps;

/**
 * Stand-in for the maps and navigation SDK's AMapException.
 */
public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
