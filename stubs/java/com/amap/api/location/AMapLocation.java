package com.amap.api.location;

import android.location.Location;

/**
 * Stand-in for AMap's AMapLocation: a device fix (android.location.Location) as AMapLocationClient hands it on.
 * The device gives no city, so the city code is empty.
 */
public class AMapLocation extends Location {
    private String cityCode = "";
    private final String errorInfo = "success";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location fix) {
        super(fix);
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
