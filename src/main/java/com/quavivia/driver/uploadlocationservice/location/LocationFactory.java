/*
 * Builds one LocationRecord from an AMap location fix plus driver, order and vehicle details,
 * packing the fix into a single comma-separated data string. It also remembers the last non-empty
 * city code in a static field shared by all calls, so fixes without one reuse the previous value.
 * Any exception is logged and null is returned instead of a record.
 */
package com.quavivia.driver.uploadlocationservice.location;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;

import java.util.Locale;

public class LocationFactory {
    /**
     * Starts as "010" and is overwritten whenever a fix carries a non-empty city code; every later
     * record takes the current value.
     */
    public static String cityCode = new String("010");

    /**
     * 创建一个 LocationRecord
     *
     * @param loc          传入的 AMapLocation 的定位信息
     * @param distance     距离
     * @param driverToken  司机的 token
     * @param orderId      订单号
     * @param carType      上传的车的类型
     * @param serverType   上传的服务的类型
     * @param dutyStatus   上班的状态
     * @param onDuty       是否是上班
     * @param timestampStr 记录数据的第一个字段
     * @return 生成的记录，出错时返回 null
     */
    public static LocationRecord create(AMapLocation loc, int distance, String driverToken, String orderId, String carType, String serverType, int dutyStatus, boolean onDuty, String timestampStr) {
        try {
            LocationRecord locationRecord = new LocationRecord();
            locationRecord.orderId = orderId;
            locationRecord.coordType = String.valueOf(DriverService.TrackUploadRequest.CoordType.GCJ02);//默认是GCJ02（高德）
            // Field order is fixed: 0 timestamp, 1 longitude, 2 latitude, 3 altitude, 4 speed, 5
            // accuracy, 6 bearing, 7 provider, 8 fix time in ms, 9 build time in ms, 10 distance.
            // TrackUploadSender splits on commas and reads these indices. Locale.US keeps the
            // decimal point a '.', because a ',' decimal separator would shift every field.
            locationRecord.locationData =
                    String.format(Locale.US, "%s,%.6f,%.6f,%.1f,%.1f,%.1f,%.1f,%s,%d,%d,%d",
                            timestampStr,
                            loc.getLongitude(),
                            loc.getLatitude(),
                            loc.getAltitude(),
                            loc.getSpeed(),
                            loc.getAccuracy(),
                            loc.getBearing(),
                            loc.getProvider(),
                            loc.getTime(),
                            System.currentTimeMillis(),
                            distance
                    );


            locationRecord.driverToken = driverToken;

            // For example, dutyStatus 3 gives "3-1" when on duty and "3-2" when off duty.
            locationRecord.type = onDuty ? String.format("%d-1", dutyStatus) : String.format("%d-2", dutyStatus);
            // New records start with flag "0", the default value the DAO flag queries look for.
            locationRecord.flag = "0";
            String newCityCode = loc.getCityCode();
            if (!TextUtils.isEmpty(newCityCode)) {
                cityCode = new String(newCityCode);
            }
            locationRecord.cityCode = cityCode;
            locationRecord.carType = carType;
            locationRecord.serviceType = serverType;

            return locationRecord;
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return null;
    }
}
