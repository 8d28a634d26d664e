/*
 * Records driver location fixes and uploads them over the location socket through the
 * TrackUploader proxy from ServiceRegistry. onLocation builds a LocationRecord from the current
 * config: with no active order it filters by distance and time and sends single free points at
 * once, otherwise it saves each point in LocationDao and flushes that order's unsent records. Two
 * single-thread scheduled executors drive it: a 15-second location monitor re-feeds the provider's
 * last fix when uploads stall, and a 5-minute upload monitor reconnects the socket and posts a
 * close event through TrackHandler. Every successful upload sets lastUploadTime, which both
 * monitors read; reset clears the tracking state.
 */
package com.quavivia.driver.uploadlocationservice.track2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.weltario.log.Logger;
import com.quavivia.driver.location.LocationManager2;
import com.quavivia.driver.model.event.WebSocketCloseEvent;
import com.quavivia.driver.uploadlocationservice.UploadLocationConfig;
import com.quavivia.driver.uploadlocationservice.UploadLocationsUtils;
import com.quavivia.driver.uploadlocationservice.location.LocationDao;
import com.quavivia.driver.uploadlocationservice.location.LocationFactory;
import com.quavivia.driver.uploadlocationservice.location.LocationRecord;
import com.quavivia.driver.uploadlocationservice.socket.LocationService;
import com.quavivia.driver.uploadlocationservice.track.ServiceRegistry;
import com.quavivia.driver.uploadlocationservice.track.TrackController;
import com.quavivia.driver.uploadlocationservice.track.TrackUploader;
import com.quavivia.driver.util.GeoUtil;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.TrackMsgConfirmMessage;
import com.quavivia.bootstrap.UploadProcessDelegate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * onLocation runs both from outside callers and from the location-monitor executor thread. The
 * fields it touches are unsynchronized; lastLocation is volatile and read once into a local.
 */
public class TrackControllerImpl implements TrackController {

    /**
     * Stored records carry flag "0" while unsent and "1" while an upload of them is in flight;
     * successfully sent records are deleted.
     */
    private LocationDao store = LocationDao.getInstance();

    /**
     * Stays true until the first fix that passes the token, coordinate and car-type checks, after
     * construction or after reset.
     */
    private boolean firstRecord = true;

    /**
     * Seconds between accepted free points when the distance rule alone would not accept one;
     * setInterval only changes it for positive values.
     */
    private long minIntervalSec = 15;
    private LocationRecord lastPoint;
    /**
     * The last accepted fix, the baseline for distance and time in onLocation; only fixes that
     * pass the filter (or every fix on the order path) replace it.
     */
    private volatile AMapLocation lastLocation;
    private final double distanceThreshold = 15.0;
    private UploadTask uploadTask = new UploadTask();
    /**
     * In seconds; used both as the upload monitor's period and as the overdue threshold in
     * isUploadOverdue.
     */
    private final int uploadPeriod = 60 * 5; // 5分钟
    private boolean uploadMonitorOn;
    private ScheduledExecutorService uploadExecutor;
    private LocationMonitorTask locationTask = new LocationMonitorTask();
    /**
     * Used both as the location monitor's period and as the staleness threshold in isLocationDue.
     */
    private final int locationPeriod = 15; // seconds
    private boolean locationMonitorOn;
    private ScheduledExecutorService locationExecutor;
    private boolean paused = false;
    /**
     * Epoch milliseconds of the last successful upload, 0 until one succeeds; also persisted
     * through UploadLocationsUtils.
     */
    private long lastUploadTime;

    @Override
    public LocationRecord getLastPoint() {
        return lastPoint;
    }

    @Override
    public long getLastUploadTime() {
        return lastUploadTime;
    }

    @Override
    public void setInterval(int sec) {
        if (sec > 0) {
            minIntervalSec = sec;
        }
    }

    /**
     * Either rule suffices: with minIntervalSec 15, a 10 m move after 20 s is accepted by time,
     * while 10 m after 5 s is rejected.
     */
    public boolean shouldRecord(int distanceMeters, long timeIntervalSec) {
        return distanceMeters >= distanceThreshold || timeIntervalSec >= minIntervalSec;
    }

    /**
     * 上传未发送完成的点
     */
    @Override
    public boolean uploadPending() {
        // Returns false only when the socket is closed or the upload itself fails; when there is
        // nothing to send (no last point, empty token, duty off) it reports true.
        if (!LocationService.getDefault().isOpen()) {
            return false;
        }
        List<LocationRecord> locations = new ArrayList<>();

        if (null != lastPoint) {
            // token empty
            if (!lastPoint.driverToken.isEmpty()) {
                if (UploadProcessDelegate.getInstance().getUploadLocationService().isDutyOn()) {
                    if (!lastPoint.orderId.isEmpty()) {
                        Logger.info(" force change : " + lastPoint.orderId + " basice state: " + lastPoint.type);
                    }
                    // 强制设置为空闲轨迹
                    lastPoint.type = "0-1";
                    // The stored lastPoint object itself is rewritten, so later getLastPoint calls
                    // see it as a free point with no order.
                    lastPoint.orderId = "";
                    locations.add(lastPoint);
                    return uploadLocations(locations);
                } else {
                    Logger.warn(" duty off  ");
                }
            } else {
                Logger.warn(" last location token empty ");
            }
        } else {
            Logger.warn(" last location empty ");
        }

        return true;
    }

    /**
     * 上传单个空闲轨迹点
     *
     * @param location location
     */
    private void sendFreeLocation(LocationRecord location) {
        Log.d("TrackControllerImpl", "sendFreeLocation");

        Log.d("TrackControllerImpl", "sendFreeLocation location " + location);

        Logger.debug("sendFreeLocation ");
        // The upload result is ignored here, so a failed free point is neither retried nor stored;
        // onLocation still makes it lastPoint.
        if (!LocationService.getDefault().isOpen()) {
            Log.d("TrackControllerImpl", "sendFreeLocation return");
            return;
        }

        List<LocationRecord> locations = new ArrayList<LocationRecord>();
        if (null != location) {
            locations.add(location);
            Log.d("TrackControllerImpl", "sendFreeLocation locations size " + locations.size() + "sendFreeLocation locations get 0 " +locations.get(0));
            uploadLocations(locations);
        }
    }

    /**
     * 上传缓冲区坐标点。
     *
     * @param orderId orderid
     */
    private void flushStored(String orderId) {
        // Null or empty order id means there is nothing order-scoped to flush.
        if (null == orderId || orderId.isEmpty()) {
            return;
        }
        // 服务还没有启动，或者启动失败
        if (!LocationService.getDefault().isOpen()) {
            return;
        }

        // Only unsent records are picked up; marking them "1" before uploading keeps another
        // flag-"0" query from sending them a second time meanwhile.
        List<LocationRecord> records = store.findByOrderAndFlag(orderId, "0");

        if (null == records || records.size() <= 0) {
            return;
        }

        boolean flag = true;
        try {
            store.updateFlags(records, "1");
            flag = uploadLocations(records);
        } catch (Exception e) {
            Logger.error(" upload error:  " + e);
            flag = false;
        }

        // On success the rows are deleted; on failure or exception they go back to "0" so the next
        // flush retries them.
        if (flag) {
            if (!store.deleteByIds(records)) {
                Logger.warn("deleteLocations fail");
            } else {
                Logger.debug("deleteLocations success");
            }
        } else {
            Logger.warn("locations upload fail ", records.size());
            store.updateFlags(records, "0");
        }

    }

    @Override
    public boolean uploadStored(String orderId) {

        // 服务还没有启动，或者启动失败
        if (!LocationService.getDefault().isOpen()) {
            return false;
        }

        // Only "6-1" records still flagged "0" are sent; an empty result counts as success.
        List<LocationRecord> records = LocationDao.getInstance().findByOrderTypeAndFlag(orderId, "6-1", "0");
        if (records == null || records.size() <= 0) {
            return true;
        }

        boolean flag;
        try {
            store.updateFlags(records, "1");
            flag = uploadLocations(records);
        } catch (Exception e) {
            Logger.error(" upload error:  " + e);
            flag = false;
        }

        if (flag) {
            if (!store.deleteByIds(records)) {
                Logger.warn("deleteLocations fail");
            } else {
                Logger.debug("deleteLocations success");
                // After a batch is sent and deleted, recursion sends whatever unsent "6-1" records
                // remain until the query comes back empty; the recursive result is not used, so
                // this call still returns true.
                uploadStored(orderId);
            }
            return true;
        } else {
            Logger.warn("locations upload fail ", records.size());
            store.updateFlags(records, "0");
            return false;
        }
    }

    /**
     * 上传 locations
     */
    private boolean uploadLocations(List<LocationRecord> locations) {
        // Returns false for a closed socket, a null or empty list, or an unsuccessful
        // confirmation; only a confirmed upload updates lastUploadTime.
        Log.d("TrackControllerImpl", "uploadLocations " + locations);
        if (!LocationService.getDefault().isOpen()) {
            Log.d("TrackControllerImpl", "!LocationWebSocketManager.getDefault().isOpen()");
            return false;
        }

        if (null != locations && locations.size() > 0) {
            Log.d("TrackControllerImpl", "upload " + locations);
            TrackMsgConfirmMessage confirmMsg = ServiceRegistry.get(TrackUploader.class).upload(locations);
            if (!Message.success(confirmMsg)) {
                Log.d("TrackControllerImpl", "uploadFreeLocations fail ");
                Logger.warn("uploadFreeLocations fail");
                return false;
            }
            lastUploadTime = System.currentTimeMillis();
            UploadLocationsUtils.saveLastUploadTime(lastUploadTime);
            return true;
        } else {
            Log.d("TrackControllerImpl", "locations == null || locations.size() <= 0 ");
            return false;
        }
    }

    /**
     * Never having uploaded is not overdue, so no close event is posted before the first success.
     * Example: a last upload 300,000 ms ago gives 300 s, which meets uploadPeriod and is overdue;
     * Math.abs also covers a clock set backwards.
     */
    private boolean isUploadOverdue(long now) {
        if (lastUploadTime == 0) {
            return false;
        }
        return Math.abs(lastUploadTime - now) / 1000 >= uploadPeriod;
    }

    /**
     * 判断 队列里是否还有轨迹点要上传
     *
     * @param orderId
     * @return true 没有待上传的轨迹点
     */
    @Override
    public boolean isQueueEmpty(String orderId) {
        // Same query as uploadStored, so true means uploadStored would find nothing to send.
        List<LocationRecord> records = LocationDao.getInstance().findByOrderTypeAndFlag(orderId, "6-1", "0");
        return records.size() <= 0;
    }

    private void setLastLocation(AMapLocation location) {
        this.lastLocation = location;
    }

    /**
     * 判断是否到达上传空闲轨迹点长时间未到达,
     *
     * @return true 长时间未更新位置
     */
    private boolean isLocationDue(long now) {
        // Unlike isUploadOverdue, never having uploaded counts as due. Integer division truncates:
        // 14,999 ms gives 14 s (not due), 15,000 ms gives 15 s (due).
        return lastUploadTime == 0 || Math.abs(lastUploadTime - now) / 1000 >= locationPeriod;
    }

    /**
     * Listener 通知方法
     *
     * @param location
     * @param save     true 时忽略距离与时间过滤，直接记录
     */
    @Override
    public void onLocation(AMapLocation location, boolean save) {

        Log.d("TrackControllerImpl", "locationChange");
        if (null == location) {
            Log.d("TrackControllerImpl", "locationChange return");
            return;
        }
        // 没有时间
        location.setTime(System.currentTimeMillis());
        Logger.debug("location : ", "location.getTime():" + location.getTime() + location.getLongitude() + " , "
                + location.getLatitude() + "err:" + location.getErrorInfo());

        Log.d("TrackControllerImpl", "location.getTime():" + location.getTime() + location.getLongitude() + " , "
                + location.getLatitude() + "err:" + location.getErrorInfo());

        UploadLocationConfig config = UploadProcessDelegate.getInstance().getUploadLocationService();

        String token = config.getToken();
        // Dropped fixes return before firstRecord is cleared and before lastLocation changes, so
        // they consume neither the first-record pass nor the baseline.
        if (TextUtils.isEmpty(token)) {
            Logger.warn("token empty ");
            Log.d("TrackControllerImpl", "token empty");
            return;
        }
        if (!GeoUtil.isValidCoordinate(location.getLongitude(), location.getLatitude())) {
            Logger.warn("token illegal ");
            Log.d("TrackControllerImpl", "token illegal");
            return;
        }

        String orderId = config.getOrderId();
        String serverType = config.getServerType();
        int orderState = config.getOrderState();
        Logger.debug("orderid = " + orderId + "orderstate = " + orderState);
        Log.d("TrackControllerImpl", "orderid = " + orderId + "orderstate = " + orderState);

        boolean dutyOn = config.isDutyOn();
        String carType = config.getCarType();
        String userName = config.getUserName();

        // An empty car type drops the fix silently, with no log.
        if (TextUtils.isEmpty(carType)) {
            return;
        }

        double distanceMeters = 0;
        long secondsInterval = 0;
        // The first fix is given values exactly at both thresholds so shouldRecord accepts it.
        if (firstRecord) {
            Log.d("TrackControllerImpl", "isFirstRecordLocation " + firstRecord);
            firstRecord = false;
            distanceMeters = distanceThreshold;
            secondsInterval = minIntervalSec;

            Log.d("TrackControllerImpl", "distance: " + distanceThreshold
                    + ",timeInterVal:" + secondsInterval + " ,kNumFree:" + distanceThreshold);


        } else {
            // The volatile field is read once so a concurrent reset that nulls it cannot break the
            // reads below.
            final AMapLocation previous = lastLocation;
            if (previous != null) {
                // Adding 0.5 before the later int cast rounds to the nearest metre: 14.6 m becomes
                // 15.1 and then 15, which meets the threshold; this rounded distance is also
                // stored in the record.
                distanceMeters = GeoUtil.distanceMeters(previous.getLongitude(), previous.getLatitude(),
                        location.getLongitude(), location.getLatitude()) + 0.5; // 米
                // The millisecond difference is integer-divided to whole seconds before the 0.5 is
                // added, so 14,900 ms gives 14 + 0.5 = 14.5, which longValue truncates to 14.
                secondsInterval = new Double(Math.abs((location.getTime()
                        - previous.getTime()) / 1000 + 0.5)).longValue(); // 秒

                Log.d("TrackControllerImpl", "location.getTime(): " + location.getTime()
                        + ", lastLocation.getTime():" + previous.getTime());
                Log.d("TrackControllerImpl", "timeInterVal: " + secondsInterval);
            } else {
                // With no baseline the fix is treated as at both thresholds, so it is accepted.
                distanceMeters = distanceThreshold;
                secondsInterval = minIntervalSec;
                Log.d("TrackControllerImpl", "distance: " + distanceThreshold + ",timeInterVal" + secondsInterval);
            }
        }

        // The record is built before the filter; on the free path it is discarded if the filter
        // rejects it.
        LocationRecord record = LocationFactory.create(location, (int) distanceMeters, token, orderId,
                carType, serverType, orderState, dutyOn, userName);

        // Non-positive order state takes the free path: points are filtered and sent one at a time
        // instead of being buffered.
        if (orderState <= 0) {
            // 条件1： 距离
            // 条件2： 时间
            if (shouldRecord((int) distanceMeters, secondsInterval) || save) {
                Log.d("TrackControllerImpl", "locationChange orderState");
                setLastLocation(location);
                // 送到服务器
                sendFreeLocation(record);

                // Set even when the send failed, which lets uploadPending resend this point later.
                lastPoint = record;

                Logger.debug("upload  distance  " + distanceMeters + "Fiter  timeInterVal " + secondsInterval);
                Log.d("TrackControllerImpl", "upload  distance  " + distanceMeters
                        + "Fiter  timeInterVal " + secondsInterval);
            } else {
                Logger.debug("Fiter  distance  " + distanceMeters + "Fiter  timeInterVal " + secondsInterval);
                Log.d("TrackControllerImpl", "Fiter  distance  " + distanceMeters
                        + "Fiter  timeInterVal " + secondsInterval);
            }

        } else {

            // On the order path there is no filter: every fix becomes the baseline and is
            // buffered.
            setLastLocation(location);

            // 存储到缓冲区
            if (store.save(record)) {
                // store success, do flush
                flushStored(orderId);
            }

            lastPoint = record;
            Logger.debug("upload  distance  " + distanceMeters + "Fiter  timeInterVal " + secondsInterval);
        }
    }

    @Override
    public void startSocket() {

        // Starts the socket only when it is closed; the start result is only logged.
        if (!LocationService.getDefault().isOpen()) {

            if (LocationService.getDefault().start()) {
                Logger.info("Location WebSocketManager started ");
                Log.d("TrackControllerImpl", "Location WebSocketManager started ");
            } else {
                Logger.warn("Location WebSocketManager start fail   ");
                Log.d("TrackControllerImpl", "Location WebSocketManager start fail   ");
            }
        } else {
            Logger.warn(" Location WebSocketManager already started  ");
            Log.d("TrackControllerImpl", " Location WebSocketManager already started  ");
        }

    }

    @Override
    public void reset() {

        // Shuts the socket down only if open; local state below is cleared either way.
        if (LocationService.getDefault().isOpen()) {
            if (LocationService.getDefault().shutdown()) {
                Logger.info("Location WebSocketManager shoutdown ");
            } else {
                Logger.warn(" Location WebSocketManager shutdown  fail ");
            }
        } else {
            Logger.warn(" Location WebSocketManager  not open  ");
        }

        // 清空本地数据
        lastPoint = null;
        lastLocation = null;
        // With firstRecord true again, the next fix is accepted as if it were the first.
        firstRecord = true;
    }

    /**
     * 定时上传服务
     */
    @Override
    public void startUploadMonitor() {
        // 防止重复启动
        if (uploadMonitorOn) {
            // The flag guards against a second schedule while one is running.
            Logger.warn("already start monitor upload  service");
            Log.d("TrackControllerImpl", "already start monitor upload  service");
            return;
        }

        Logger.info("starting monitor upload  service, period " + uploadPeriod);
        Log.d("TrackControllerImpl", "starting monitor upload  service, period " + uploadPeriod);

        // Any leftover executor is shut down so the old schedule does not run alongside the new
        // one.
        if (uploadExecutor != null) {
            uploadExecutor.shutdownNow();
            uploadExecutor = null;
        }
        uploadMonitorOn = true;

        uploadExecutor = Executors.newSingleThreadScheduledExecutor();
        // The first run comes after one full 5-minute period, then every 5 minutes at a fixed
        // rate.
        uploadExecutor.scheduleAtFixedRate(uploadTask, uploadPeriod, uploadPeriod, TimeUnit.SECONDS);
    }

    @Override
    public void stopUploadMonitor() {
        // Stopping when not started is a logged no-op; shutdownNow interrupts a run in progress.
        if (!uploadMonitorOn) {
            Logger.warn(" monitor upload service not started");
            return;
        }

        Logger.info("stopping monitor upload service");
        uploadMonitorOn = false;
        uploadExecutor.shutdownNow();
        uploadExecutor = null;
    }


    /**
     * 定时坐标获取获取
     */
    @Override
    public void startLocationMonitor() {
        Log.d("TrackControllerImpl", "startLocationMonitor");
        // 防止重复启动
        if (locationMonitorOn) {
            Logger.warn("already start monitor location service");
            Log.d("TrackControllerImpl", "already start monitor location service");
            return;
        }

        Logger.info("starting  monitor location service period " + locationPeriod);

        Log.d("TrackControllerImpl", "starting  monitor location service period " + locationPeriod);

        // Any leftover executor is shut down before a fresh one is created.
        if (locationExecutor != null) {
            locationExecutor.shutdownNow();
            locationExecutor = null;
        }
        locationMonitorOn = true;
        locationExecutor = Executors.newSingleThreadScheduledExecutor();

        // The first check runs 15 seconds after starting, then every 15 seconds.
        locationExecutor.scheduleAtFixedRate(locationTask, locationPeriod, locationPeriod, TimeUnit.SECONDS);
    }

    @Override
    public void stopLocationMonitor() {
        // Stopping when not started is a logged no-op.
        if (!locationMonitorOn) {
            Logger.warn("clean  monitor location service not started");
            return;
        }

        Logger.info("stopping  monitor location service  ");
        locationMonitorOn = false;
        locationExecutor.shutdownNow();
        locationExecutor = null;
    }

    /**
     * Runs on the location executor every locationPeriod seconds and feeds onLocation with save
     * set to true, so the fed fix bypasses the distance and time filter.
     */
    private class LocationMonitorTask implements Runnable {
        @Override
        public void run() {
            Log.d("TrackControllerImpl", "MonitorLocationRunnable");

            final AMapLocation recorded = lastLocation;
            // No accepted fix yet: the provider's last location, if any, is fed directly.
            if (recorded == null) {
                Log.d("TrackControllerImpl", "getLastKnownLocation " + LocationManager2.getInstance().getLastLocation());

                if (LocationManager2.getInstance().getLastLocation() != null) {
                    onLocation(LocationManager2.getInstance().getLastLocation(), true);
                }
                Logger.warn("all location invail in 30s  ");
                Log.d("TrackControllerImpl", "all location invail in 30s  ");
            } else {
                // Due means no successful upload for at least 15 seconds, or none ever.
                if (isLocationDue(System.currentTimeMillis())) {

                    // When the provider is not running, it is restarted only with a non-empty
                    // token and duty on; the lock is on this task instance.
                    if (!LocationManager2.getInstance().isStarted()) {
                        Log.d("TrackControllerImpl", "amap crash!!!  restart !!!");
                        Logger.warn("amap crash!!!  restart !!!");

                        UploadLocationConfig config = UploadProcessDelegate.getInstance()
                                .getUploadLocationService();
                        String token = config.getToken();
                        if (!TextUtils.isEmpty(token)) {
                            if (config.isDutyOn()) {
                                synchronized (this) {
                                    LocationManager2.getInstance().start();
                                    Logger.warn("wait more than 30s ");
                                    Log.d("TrackControllerImpl", "wait more than 30s ");
                                }
                            }
                        }
                    }

                    // This distance between the provider's fix and the recorded baseline is only
                    // logged.
                    if (LocationManager2.getInstance().getLastLocation() != null) {
                        double distanceRange = GeoUtil.distanceMeters(LocationManager2.getInstance().getLastLocation().getLongitude(),
                                LocationManager2.getInstance().getLastLocation().getLatitude(),
                                recorded.getLongitude(), recorded.getLatitude());
                        Log.d("TrackControllerImpl", "distance between amap and record " + distanceRange);
                        Logger.info("distance between amap and record " + distanceRange);
                    }

                    // 到达上传空闲轨迹点时间, 进行上传操作
                    onLocation(LocationManager2.getInstance().getLastLocation(), true);
                } else {
                    Logger.debug("location ok ");
                    Log.d("TrackControllerImpl", "location ok ");
                }
            }
        }
    }

    /**
     * Runs on the upload executor every uploadPeriod seconds; the close event instance is created
     * once and reused for every post.
     */
    class UploadTask implements Runnable {
        private final WebSocketCloseEvent closeEvent = new WebSocketCloseEvent("lbs");

        private Handler handler;

        private UploadTask() {
            // Bound to the main looper, so the broadcast for the close event runs on the main
            // thread rather than the executor thread.
            this.handler = new TrackHandler(this, Looper.getMainLooper());
        }

        private void sendMessage(Object obj) {
            handler.obtainMessage(0, obj).sendToTarget();
        }

        @Override
        public void run() {
            Logger.info("db size : " + LocationDao.getInstance().findByFlag("0").size());
            UploadLocationConfig config = UploadProcessDelegate.getInstance().getUploadLocationService();

            // Reconnects only when the socket is closed, a token is present and the driver is on
            // duty.
            if (!LocationService.getDefault().isOpen()
                    && !TextUtils.isEmpty(config.getToken()) && config.isDutyOn()) {
                // Reconnect
                synchronized (this) {
                    startSocket();
                    Logger.warn("location upload wait more than 5m ");
                }
            }

            // Posts the close event when the last successful upload is at least 5 minutes old;
            // with no upload yet, nothing is posted.
            if (isUploadOverdue(System.currentTimeMillis())) {
                sendMessage(closeEvent);
            }
        }
    }

    /**
     * run has no body; the name is only stored.
     */
    public class EmptyTask implements Runnable {

        private String name;

        public EmptyTask(String name) {
            this.name = name;
        }

        @Override
        public void run() {

        }
    }
}
