package com.amap.api.navi;

/**
 * Stand-in for AMap's AmapNaviType: the kind of travel the navigation page guides.
 */
public enum AmapNaviType {
    DRIVER
}
