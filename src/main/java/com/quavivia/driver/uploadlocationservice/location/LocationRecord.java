/*
 * ActiveAndroid model for the "location" table, keyed by "id", with one row per stored fix. All
 * columns are strings. LocationFactory fills them, and LocationDao queries them by order_id, type
 * and flag.
 */
package com.quavivia.driver.uploadlocationservice.location;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 定义一条具体的 GPS 的记录
 */
@Table(name = "location", id = "id")
public class LocationRecord extends Model {
    /**
     * Holds the string form of a CoordType enum value.
     */
    @Column(name = "coord_type")
    public String coordType;

    @Column(name = "version")
    public String version;

    @Column(name = "driver_token")
    public String driverToken;

    /**
     * Holds "<dutyStatus>-1" when on duty or "<dutyStatus>-2" when off duty.
     */
    @Column(name = "type")
    public String type;

    @Column(name = "order_id")
    public String orderId;

    @Column(name = "city_code")
    public String cityCode;

    @Column(name = "car_type")
    public String carType;

    @Column(name = "service_type")
    public String serviceType;

    /**
     * 上传的 GPS 数据
     */
    @Column(name = "data")
    public String locationData;

    /**
     * 记录的标志
     * 0 就是默认值
     */
    @Column(name = "flag")
    public String flag;
}
