package com.amap.api.navi;

/**
 * Stand-in for AMap's AmapPageType: which page the navigation component opens on.
 */
public enum AmapPageType {
    NAVI
}
