package com.amap.api.navi.model;

/**
 * Stand-in for AMap navigation's AMapLaneInfo. The stand-in navigation sends no events that carry it, so it is empty.
 */
public class AMapLaneInfo {
}
