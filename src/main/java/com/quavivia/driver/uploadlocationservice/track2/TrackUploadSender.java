/*
 * Sends a batch of stored location records over the LocationService socket as one protobuf
 * TrackUploadRequest, then blocks the calling thread until a TrackMsgConfirmMessage arrives or 10
 * seconds pass. Each request type has its own static lock and condition. sendAndWait holds that
 * lock while it sends and waits. onMessage takes the same lock, stores the reply in responses
 * under its class and signals the waiter. The constructor registers this object with EventBus and
 * as a socket listener, and reads the accepted reply classes from @MessageMapping.
 */
package com.quavivia.driver.uploadlocationservice.track2;

import android.text.TextUtils;
import android.util.Log;

import com.weltario.log.Logger;
import com.quavivia.bootstrap.UploadProcessDelegate;
import com.quavivia.driver.annotation.MessageMapping;
import com.quavivia.driver.api.ApiService;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.uploadlocationservice.UploadLocationConfig;
import com.quavivia.driver.uploadlocationservice.socket.LocationService;
import com.quavivia.driver.uploadlocationservice.location.LocationRecord;
import com.quavivia.driver.uploadlocationservice.track.TrackUploader;
import com.quavivia.driver.websocket.WebSocketListener;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.TrackMsgConfirmMessage;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Lists the message classes onMessage accepts; without this annotation the constructor throws.
 */
@MessageMapping(TrackMsgConfirmMessage.class)
public class TrackUploadSender implements ApiService, TrackUploader, WebSocketListener {

    private static final long waitTimeoutSeconds = 10;

    /**
     * Filled once with an entry for every RequestType and only read afterwards. Because the maps
     * are static, uploads of the same request type wait on each other across all instances.
     */
    private static final HashMap<DriverService.BaseRequest.RequestType, ReentrantLock> locks = new HashMap<>();
    private static final HashMap<DriverService.BaseRequest.RequestType, Condition> conditions = new HashMap<>();

    static {
        for (DriverService.BaseRequest.RequestType requestType : DriverService.BaseRequest.RequestType.values()) {
            ReentrantLock lock = new ReentrantLock();
            locks.put(requestType, lock);
            conditions.put(requestType, lock.newCondition());
        }
    }

    private final HashSet<Class<?>> acceptedTypes = new HashSet<>();
    /**
     * Placeholder stored under the expected reply class before sending, until onMessage replaces
     * it with the real message.
     */
    private final static byte[] EMPTY_MARKER = new byte[0];
    /**
     * Keyed by reply class, so at most one pending reply per class can be held.
     */
    private final HashMap<Class<?>, Object> responses = new HashMap<>();
    private LocationService sender;

    public TrackUploadSender() {
        sender = LocationService.getInstance();
        this.registerMessageTypes();
        EventBus.getDefault().register(this);
        LocationService.getInstance().addListener(this);

    }

    private void registerMessageTypes() {
        MessageMapping requestMappings = this.getClass().getAnnotation(MessageMapping.class);
        if (requestMappings == null) {
            throw new IllegalArgumentException("controller " + this.getClass().getSimpleName() + " no MessageMapping annotation");
        }
        Class<?>[] requestTypes = requestMappings.value();
        acceptedTypes.addAll(Arrays.asList(requestTypes));
    }

    /**
     * Builds the request header with version "2.6"; the token and user id are set only when
     * non-empty.
     */
    DriverService.BaseRequest.Builder newRequestBuilder(DriverService.BaseRequest.RequestType requestType) {
        UploadLocationConfig config = UploadProcessDelegate.getInstance().getUploadLocationService();
        DriverService.BaseRequest.Builder builder = DriverService.BaseRequest.newBuilder();
        builder.setRequestType(requestType)
                .setVersion("2.6");
        String token = config.getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.setToken(token);
        }
        String userId = config.getUserName();
        if (!TextUtils.isEmpty(userId)) {
            builder.setUserId(userId);
        }
        return builder;
    }

    /**
     * Returns null for an empty list. Otherwise the header fields are taken from the first record
     * only, so every record in a batch should share the same order, type, city, car and service
     * type.
     */
    @Override
    public TrackMsgConfirmMessage upload(List<LocationRecord> locations) {
        Log.d("TrackMsgConfirmMessage", "locations size " + locations.size());
        if (locations.size() <= 0) {
            return null;
        }
        DriverService.BaseRequest.Builder baseBuilder = newRequestBuilder(DriverService.BaseRequest.RequestType.TrackUploadRequest);
        LocationRecord location = locations.get(0);
        DriverService.TrackUploadRequest.Builder builder = DriverService.TrackUploadRequest.newBuilder();
        builder.setOrderId(location.orderId)
                .setType(location.type)
                .setCityCode(location.cityCode)
                .setCarType(location.carType)
                .setServerType(location.serviceType)
                .setCoordType(DriverService.TrackUploadRequest.CoordType.GCJ02)
                .setLocationVersion("2.0");
        // Builds the message id by joining record ids with '|': ids 5, 6 and 7 give "5|6|7". Null
        // ids are skipped.
        String msgId = "";
        for (int i = 0; i < locations.size(); i++) {
            LocationRecord locationInfo = locations.get(i);
            String strLocation = locationInfo.locationData;
            Log.d("TrackMsgConfirmMessage", "strLocation " + strLocation);
            Long id = locationInfo.getId();
            if (i == 0) {
                if (id != null) {
                    msgId = msgId + id;
                }
            } else {
                if (id != null) {
                    msgId = msgId + "|";
                    msgId = msgId + id;
                }
            }
            DriverService.TrackUploadRequest.TrackData.Builder dataBuilder = DriverService.TrackUploadRequest.TrackData.newBuilder();
            // Indices follow the layout written by LocationFactory. The timestamp (0) and the
            // provider text (7) are not sent, and the provider is sent as the fixed value 1. Both
            // times are converted from ms to seconds, so 12345678 becomes 12345.
            String[] fields = strLocation.split(",");
            dataBuilder.setLongitude(fields[1]).
                    setLatitude(fields[2]).
                    setAltitude(fields[3]).
                    setSpeed(fields[4]).
                    setAccuracy(fields[5]).
                    setBearing(fields[6]).
                    setProvider(1).
                    setGpsTime(Long.parseLong(fields[8]) / 1000).
                    setBuildTime(Long.parseLong(fields[9]) / 1000).
                    setDistance(fields[10]);
            builder.addData(dataBuilder.build());
        }

        baseBuilder.setExtension(DriverService.TrackUploadRequest.request, builder.build());
        // If no record had an id, the current time in seconds plus "F" is used instead, so 1234
        // seconds gives "1234F".
        if (msgId == null || msgId.isEmpty()) {
            msgId = String.valueOf(System.currentTimeMillis() / 1000) + "F";
            baseBuilder.setMsgId(msgId);
        } else {
            baseBuilder.setMsgId(msgId);
        }
        // Returns the confirm message, or null on send failure, timeout or error.
        return sendAndWait(baseBuilder.build(), TrackMsgConfirmMessage.class);
    }

    @SuppressWarnings("unchecked")
    <T> T sendAndWait(DriverService.BaseRequest baseRequest, Class<T> targetClass) {
        Logger.info("send message and wait response: " + baseRequest.getRequestType().toString() + Thread.currentThread().getName());
        Lock lock = locks.get(baseRequest.getRequestType());
        Condition condition = conditions.get(baseRequest.getRequestType());
        try {
            Logger.info("locking: " + baseRequest.getRequestType().toString());
            lock.lock();
            // The placeholder is stored before sending so the slot exists before any reply can
            // arrive.
            responses.put(targetClass, EMPTY_MARKER);
            // If the send fails, null is returned at once; the finally block still clears the slot
            // and unlocks.
            if (!sender.send(baseRequest.toByteArray())) {
                return null;
            }
            Logger.info("waiting: " + baseRequest.getRequestType().toString());
            // await releases the lock while it waits, which lets onMessage take it. A true result
            // means it was signalled within 10 seconds.
            if (condition.await(waitTimeoutSeconds, TimeUnit.SECONDS)) {
                Logger.info("wait complete: " + baseRequest.getRequestType().toString());
                return (T) responses.get(targetClass);
            } else {
                Logger.info("wait time out: " + baseRequest.getRequestType().toString());
                return null;
            }
        } catch (InterruptedException e) {
            Logger.error(e.getMessage(), e);
            // Restores the interrupt status that the catch cleared, so callers can still see it.
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
        } finally {
            // Clearing the entry here means each call starts again from the placeholder.
            responses.remove(targetClass);
            lock.unlock();
        }
        return null;
    }

    @Override
    public void onMessage(Message message) {
        // Ignores message classes not listed in @MessageMapping.
        if (!acceptedTypes.contains(message.getClass())) {
            return;
        }
        Logger.info("onMessage " + message.getRequestType().toString() + Thread.currentThread().getName());
        Lock lock = locks.get(message.getRequestType());
        Condition condition = conditions.get(message.getRequestType());
        try {
            lock.lock();
            Logger.info("onMessage signal" + message.getRequestType().toString() + Thread.currentThread().getName());
            // signal wakes one waiter for this request type. If none is waiting, the stored reply
            // stays in the map until the next sendAndWait overwrites it.
            responses.put(message.getClass(), message);
            condition.signal();
        } finally {
            lock.unlock();
        }
    }

    /**
     * The socket lifecycle callbacks need no action here.
     */
    @Override
    public void onOpen() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onReconnect() {
    }


}
