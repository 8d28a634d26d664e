/*
 * Declares the location-tracking contract: feeding fixes, uploading pending and stored points,
 * opening the socket, starting and stopping the periodic monitors, and reading the last point and
 * last upload time.
 */
package com.quavivia.driver.uploadlocationservice.track;

import com.amap.api.location.AMapLocation;
import com.quavivia.driver.api.ApiService;
import com.quavivia.driver.uploadlocationservice.location.LocationRecord;

public interface TrackController extends ApiService {

    void setInterval(int sec);

    /**
     * In TrackControllerImpl, passing true skips the distance and time filter for this fix.
     */
    void onLocation(AMapLocation location, boolean isReel);

    boolean uploadPending();

    /**
     * 判断队列里是否还有未上传的点
     */
    boolean isQueueEmpty(String orderId);

    void startSocket();

    /**
     * 上传store数据
     */
    boolean uploadStored(String orderId);

    void startUploadMonitor();

    void startLocationMonitor();

    /**
     * 关闭连接并清空本地数据
     */
    void reset();

    void stopUploadMonitor();

    void stopLocationMonitor();

    LocationRecord getLastPoint();

    long getLastUploadTime();
}
