/*
 * Turns each order-service action of the driver (depart, arrive, start, complete, confirm, pay,
 * forced pay, face pay and the abnormal-report steps) into a protobuf BaseRequest. Each request
 * carries a typed extension, and most also carry the last known location. The request is sent with
 * sendAndWait for a matching reply message, and the reply is wrapped as a Return. On a successful
 * reply, several actions update the status of the cached orderInfo, or clear it, and queue voice
 * prompts on MediaQueuePlayer. orderInfo is the one piece of shared state: every change goes
 * through setOrderInfo, which also persists it. arrive, start and complete dereference orderInfo
 * on success, so an order must already be set before they are called. The is* predicates read the
 * same field and compare its status code against inclusive ranges of ServiceStatus codes.
 */
package com.quavivia.driver.api.impl;

import com.amap.api.location.AMapLocation;
import com.weltario.controller.Return;
import com.weltario.log.Logger;
import com.quavivia.driver.annotation.MessageMapping;
import com.quavivia.driver.api.CurrentOrderApi;
import com.quavivia.driver.location.LocationManager2;
import com.quavivia.driver.model.MediaPlayerInfo;
import com.quavivia.driver.model.OrderInfo;
import com.quavivia.driver.model.ServiceStatus;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.uploadlocationservice.UploadLocationsUtils;
import com.quavivia.driver.util.MediaQueuePlayer;
import com.quavivia.driver.websocket.message.AbnormalReportConfirmMessage;
import com.quavivia.driver.websocket.message.AbnormalReportItemsMessage;
import com.quavivia.driver.websocket.message.AbnormalReportShowMessage;
import com.quavivia.driver.websocket.message.CarArriveMessage;
import com.quavivia.driver.websocket.message.CarDepartMessage;
import com.quavivia.driver.websocket.message.CompleteServiceMessage;
import com.quavivia.driver.websocket.message.ConfirmMessage;
import com.quavivia.driver.websocket.message.FacePayMessage;
import com.quavivia.driver.websocket.message.ForcePayMessage;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.PayMessage;
import com.quavivia.driver.websocket.message.StartServiceMessage;

/**
 * Lists eleven reply message classes, and each one is the class passed to sendAndWait by exactly
 * one method below. A new action that waits for a new reply type would add that class both here
 * and at its sendAndWait call.
 */
@MessageMapping({CarDepartMessage.class, CarArriveMessage.class, StartServiceMessage.class,
        CompleteServiceMessage.class, ConfirmMessage.class, PayMessage.class,
        FacePayMessage.class, ForcePayMessage.class, AbnormalReportItemsMessage.class,
        AbnormalReportShowMessage.class, AbnormalReportConfirmMessage.class})
public class OrderServiceController extends BaseController implements CurrentOrderApi {
    // The order currently in service, or null when there is none. pay, forcePay and
    // confirmAbnormalReport reset it to null on success. arrive, start, complete and confirm
    // change only its status, through updateStatus.
    protected OrderInfo orderInfo;
    // Shared singleton that supplies the most recent fix; every location-bearing request reads it
    // at send time, so each request reports the position at the moment of the call.
    private LocationManager2 locationManager;

    public OrderServiceController() {
        // Resolved once at construction; getLocation and all request builders use this same
        // instance.
        this.locationManager = LocationManager2.getInstance();
    }

    @Override
    public Return<DriverService.CarResponse> getCar(String orderId) {
        // The base builder from newRequestBuilder is tagged with the request type. The
        // action-specific payload is then attached as a protobuf extension, and both must agree
        // for the reply to match.
        DriverService.BaseRequest.Builder request = newRequestBuilder(DriverService.BaseRequest.RequestType.CarRequest);
        DriverService.CarRequest.Builder builder = DriverService.CarRequest.newBuilder();
        builder.setOrderId(orderId);
        // The location is optional. When getLastLocation returns null, the coordinate fields stay
        // unset, but the request is still sent with only the order id. The same pattern repeats in
        // the other location-bearing methods.
        AMapLocation aMapLocation = locationManager.getLastLocation();
        if (aMapLocation != null) {
            // Every numeric fix value is sent as its Java decimal string; for example, a latitude
            // of 31.25 becomes "31.25", and gpsTime is the fix time as a long rendered in digits.
            builder.setLatitude(String.valueOf(aMapLocation.getLatitude()));
            builder.setLongitude(String.valueOf(aMapLocation.getLongitude()));
            builder.setAltitude(String.valueOf(aMapLocation.getAltitude()));
            builder.setBearing(String.valueOf(aMapLocation.getBearing()));
            builder.setSpeed(String.valueOf(aMapLocation.getSpeed()));
            builder.setGpsTime(String.valueOf(aMapLocation.getTime()));
            Logger.debug("depart point -> " +
                    "latitude:" + String.valueOf(aMapLocation.getLatitude()) +
                    " longitude:" + String.valueOf(aMapLocation.getLongitude()) +
                    " altitude:" + String.valueOf(aMapLocation.getAltitude()) +
                    " bearing:" + String.valueOf(aMapLocation.getBearing()) +
                    " speed:" + String.valueOf(aMapLocation.getSpeed()) +
                    " gpsTime:" + String.valueOf(aMapLocation.getTime()));
        }
        request.setExtension(DriverService.CarRequest.request, builder.build());
        // Depart changes no local state; whatever reply arrives, success or failure, is converted
        // by Message.toReturn and handed back.
        return Message.toReturn(sendAndWait(request.build(), CarDepartMessage.class));
    }

    @Override
    public Return<DriverService.ArriveResponse> arrive(String orderId, int currentStatus) {
        DriverService.BaseRequest.Builder request = newRequestBuilder(DriverService.BaseRequest.RequestType.ArriveRequest);
        DriverService.ArriveRequest.Builder builder = DriverService.ArriveRequest.newBuilder();
        builder.setOrderId(orderId);
        AMapLocation aMapLocation = locationManager.getLastLocation();
        if (aMapLocation != null) {
            builder.setLatitude(String.valueOf(aMapLocation.getLatitude()));
            builder.setLongitude(String.valueOf(aMapLocation.getLongitude()));
            builder.setAltitude(String.valueOf(aMapLocation.getAltitude()));
            builder.setBearing(String.valueOf(aMapLocation.getBearing()));
            builder.setSpeed(String.valueOf(aMapLocation.getSpeed()));
            builder.setGpsTime(String.valueOf(aMapLocation.getTime()));
            Logger.debug("arrive point -> " +
                    "latitude:" + String.valueOf(aMapLocation.getLatitude()) +
                    " longitude:" + String.valueOf(aMapLocation.getLongitude()) +
                    " altitude:" + String.valueOf(aMapLocation.getAltitude()) +
                    " bearing:" + String.valueOf(aMapLocation.getBearing()) +
                    " speed:" + String.valueOf(aMapLocation.getSpeed()) +
                    " gpsTime:" + String.valueOf(aMapLocation.getTime()));
        }

        request.setExtension(DriverService.ArriveRequest.request, builder.build());
        // Blocks until a CarArriveMessage reply is received by sendAndWait, then checks it with
        // Message.success.
        CarArriveMessage message = sendAndWait(request.build(), CarArriveMessage.class);
        if (Message.success(message)) {
            // On success only, queues the arrival prompt for this order before the status change
            // is saved.
            MediaQueuePlayer.getInstance().enqueue(new MediaPlayerInfo(1,
                    "car_arrive.mp3",
                    1,
                    orderId));
            // The arrive status is set from the local ServiceStatus constant. start and complete
            // instead take the new status from the server's result.
            updateStatus(ServiceStatus.SERVICE_STATUS_ARRIVE.getCode());
        }
        return Message.toReturn(message);
    }

    @Override
    public Return<DriverService.StartResponse> start(String orderId, int currentStatus) {
        DriverService.BaseRequest.Builder request = newRequestBuilder(DriverService.BaseRequest.RequestType.StartRequest);
        DriverService.StartRequest.Builder builder = DriverService.StartRequest.newBuilder();
        builder.setOrderId(orderId);
        AMapLocation aMapLocation = locationManager.getLastLocation();
        if (aMapLocation != null) {
            builder.setLatitude(String.valueOf(aMapLocation.getLatitude()));
            builder.setLongitude(String.valueOf(aMapLocation.getLongitude()));
            builder.setAltitude(String.valueOf(aMapLocation.getAltitude()));
            builder.setBearing(String.valueOf(aMapLocation.getBearing()));
            builder.setSpeed(String.valueOf(aMapLocation.getSpeed()));
            builder.setGpsTime(String.valueOf(aMapLocation.getTime()));
            Logger.debug("start point -> " +
                    "latitude:" + String.valueOf(aMapLocation.getLatitude()) +
                    " longitude:" + String.valueOf(aMapLocation.getLongitude()) +
                    " altitude:" + String.valueOf(aMapLocation.getAltitude()) +
                    " bearing:" + String.valueOf(aMapLocation.getBearing()) +
                    " speed:" + String.valueOf(aMapLocation.getSpeed()) +
                    " gpsTime:" + String.valueOf(aMapLocation.getTime()));
        }
        request.setExtension(DriverService.StartRequest.request, builder.build());
        // The reply's result carries the server's current status, which is read only when
        // Message.success passes.
        StartServiceMessage message = sendAndWait(request.build(), StartServiceMessage.class);
        if (Message.success(message)) {
            // The prompt is chosen from the caller's currentStatus argument, not from the new
            // server status. The prompt's order id comes from the cached orderInfo, so orderInfo
            // must be non-null here.
            playStartSound(currentStatus);
            // Stores the server-reported status, which keeps the local order in step with the
            // server after starting service.
            updateStatus(message.getResponse().getResult().getCurrentStatus());
        }
        return Message.toReturn(message);
    }

    @Override
    public Return<DriverService.CompleteResponse> complete(String orderId, int currentStatus) {
        DriverService.BaseRequest.Builder request = newRequestBuilder(DriverService.BaseRequest.RequestType.CompleteRequest);
        DriverService.CompleteRequest.Builder builder = DriverService.CompleteRequest.newBuilder();
        builder.setOrderId(orderId);
        AMapLocation aMapLocation = locationManager.getLastLocation();
        if (aMapLocation != null) {
            builder.setLatitude(String.valueOf(aMapLocation.getLatitude()));
            builder.setLongitude(String.valueOf(aMapLocation.getLongitude()));
            builder.setAltitude(String.valueOf(aMapLocation.getAltitude()));
            builder.setBearing(String.valueOf(aMapLocation.getBearing()));
            builder.setSpeed(String.valueOf(aMapLocation.getSpeed()));
            builder.setGpsTime(String.valueOf(aMapLocation.getTime()));
            Logger.debug("complete point -> " +
                    "latitude:" + String.valueOf(aMapLocation.getLatitude()) +
                    " longitude:" + String.valueOf(aMapLocation.getLongitude()) +
                    " altitude:" + String.valueOf(aMapLocation.getAltitude()) +
                    " bearing:" + String.valueOf(aMapLocation.getBearing()) +
                    " speed:" + String.valueOf(aMapLocation.getSpeed()) +
                    " gpsTime:" + String.valueOf(aMapLocation.getTime()));
        }
        request.setExtension(DriverService.CompleteRequest.request, builder.build());
        CompleteServiceMessage message = sendAndWait(request.build(), CompleteServiceMessage.class);
        if (Message.success(message)) {
            // As in start: the end-of-service prompt is picked from the caller's currentStatus,
            // and then the server's reported status is saved.
            playEndSound(currentStatus);
            updateStatus(message.getResponse().getResult().getCurrentStatus());
        }
        return Message.toReturn(message);
    }

    @Override
    public Return<DriverService.ConfirmResponse> confirm(String orderId, int highSpeedCharge, int parkCharge) {
        DriverService.BaseRequest.Builder request = newRequestBuilder(DriverService.BaseRequest.RequestType.ConfirmRequest);
        DriverService.ConfirmRequest.Builder builder = DriverService.ConfirmRequest.newBuilder();
        builder.setOrderId(orderId);
        // The charges are passed through unchanged as ints; no range check is done here.
        builder.setHighSpeedCharge(highSpeedCharge);
        builder.setParkCharge(parkCharge);
        AMapLocation aMapLocation = locationManager.getLastLocation();
        if (aMapLocation != null) {
            builder.setLatitude(String.valueOf(aMapLocation.getLatitude()));
            builder.setLongitude(String.valueOf(aMapLocation.getLongitude()));
            builder.setAltitude(String.valueOf(aMapLocation.getAltitude()));
            builder.setBearing(String.valueOf(aMapLocation.getBearing()));
            builder.setSpeed(String.valueOf(aMapLocation.getSpeed()));
            builder.setGpsTime(String.valueOf(aMapLocation.getTime()));
            Logger.debug("confirm point -> " +
                    "latitude:" + String.valueOf(aMapLocation.getLatitude()) +
                    " longitude:" + String.valueOf(aMapLocation.getLongitude()) +
                    " altitude:" + String.valueOf(aMapLocation.getAltitude()) +
                    " bearing:" + String.valueOf(aMapLocation.getBearing()) +
                    " speed:" + String.valueOf(aMapLocation.getSpeed()) +
                    " gpsTime:" + String.valueOf(aMapLocation.getTime()));
        }

        request.setExtension(DriverService.ConfirmRequest.request, builder.build());
        ConfirmMessage message = sendAndWait(request.build(), ConfirmMessage.class);
        if (Message.success(message)) {
            // PAYMENT_SUBMIT is the upper bound of the isOrderRunning, isOrderFinished and
            // isValidOrder ranges, so after confirming, the order still counts as running and
            // finished.
            updateStatus(ServiceStatus.SERVICE_STATUS_PAYMENT_SUBMIT.getCode());
        }
        return Message.toReturn(message);
    }

    @Override
    public Return<DriverService.ForcePayResponse> forcePay(String orderId) {
        DriverService.BaseRequest.Builder request = newRequestBuilder(DriverService.BaseRequest.RequestType.ForcePayRequest);
        DriverService.ForcePayRequest.Builder builder = DriverService.ForcePayRequest.newBuilder();
        builder.setOrderId(orderId);
        // A forced payment always reports zero for all three charge fields, whatever was entered
        // earlier.
        builder.setHighSpeedCharge(0);
        builder.setParkCharge(0);
        builder.setAirServiceCharge(0);
        AMapLocation aMapLocation = locationManager.getLastLocation();
        if (aMapLocation != null) {
            builder.setLatitude(String.valueOf(aMapLocation.getLatitude()));
            builder.setLongitude(String.valueOf(aMapLocation.getLongitude()));
            builder.setAltitude(String.valueOf(aMapLocation.getAltitude()));
            builder.setBearing(String.valueOf(aMapLocation.getBearing()));
            builder.setSpeed(String.valueOf(aMapLocation.getSpeed()));
            builder.setGpsTime(String.valueOf(aMapLocation.getTime()));
            // Logs under the same "confirm point" label that confirm and confirmAbnormalReport
            // use.
            Logger.debug("confirm point -> " +
                    "latitude:" + String.valueOf(aMapLocation.getLatitude()) +
                    " longitude:" + String.valueOf(aMapLocation.getLongitude()) +
                    " altitude:" + String.valueOf(aMapLocation.getAltitude()) +
                    " bearing:" + String.valueOf(aMapLocation.getBearing()) +
                    " speed:" + String.valueOf(aMapLocation.getSpeed()) +
                    " gpsTime:" + String.valueOf(aMapLocation.getTime()));
        }

        request.setExtension(DriverService.ForcePayRequest.request, builder.build());
        ForcePayMessage message = sendAndWait(request.build(), ForcePayMessage.class);
        if (Message.success(message)) {
            // Clears and persists an empty order. From then on, every is* predicate that reads the
            // field returns false until a new order is set.
            setOrderInfo(null);
        }
        return Message.toReturn(message);
    }

    @Override
    public Return<DriverService.PayResponse> pay(String orderId, int payChannel) {
        DriverService.BaseRequest.Builder request = newRequestBuilder(DriverService.BaseRequest.RequestType.PayRequest);
        DriverService.PayRequest.Builder builder = DriverService.PayRequest.newBuilder();
        builder.setOrderId(orderId);
        AMapLocation aMapLocation = locationManager.getLastLocation();
        if (aMapLocation != null) {
            builder.setLatitude(String.valueOf(aMapLocation.getLatitude()));
            builder.setLongitude(String.valueOf(aMapLocation.getLongitude()));
            builder.setAltitude(String.valueOf(aMapLocation.getAltitude()));
            builder.setBearing(String.valueOf(aMapLocation.getBearing()));
            builder.setSpeed(String.valueOf(aMapLocation.getSpeed()));
            builder.setGpsTime(String.valueOf(aMapLocation.getTime()));
            Logger.debug("pay point -> " +
                    "latitude:" + String.valueOf(aMapLocation.getLatitude()) +
                    " longitude:" + String.valueOf(aMapLocation.getLongitude()) +
                    " altitude:" + String.valueOf(aMapLocation.getAltitude()) +
                    " bearing:" + String.valueOf(aMapLocation.getBearing()) +
                    " speed:" + String.valueOf(aMapLocation.getSpeed()) +
                    " gpsTime:" + String.valueOf(aMapLocation.getTime()));
        }
        request.setExtension(DriverService.PayRequest.request, builder.build());
        PayMessage message = sendAndWait(request.build(), PayMessage.class);
        if (Message.success(message)) {
            // The cancelOrder call comes before enqueue, so the bill-confirmation prompt is queued
            // after the player has been told to cancel for this order id.
            MediaQueuePlayer.getInstance().cancelOrder(orderId);
            MediaQueuePlayer.getInstance().enqueue(new MediaPlayerInfo(1,
                    "confirm_bill.mp3",
                    1,
                    orderId));
            // A successful payment ends the local order; the null is persisted through
            // setOrderInfo like any other change.
            setOrderInfo(null);
        }
        return Message.toReturn(message);
    }

    @Override
    public Return<DriverService.FacePayResponse> facePay(String orderId, String payChannel) {
        DriverService.BaseRequest.Builder request = newRequestBuilder(DriverService.BaseRequest.RequestType.FacePayRequest);
        DriverService.FacePayRequest.Builder builder = DriverService.FacePayRequest.newBuilder();
        builder.setOrderId(orderId);
        // Unlike pay, this request carries the payment channel, as a string.
        builder.setPayChannel(payChannel);
        AMapLocation aMapLocation = locationManager.getLastLocation();
        if (aMapLocation != null) {
            builder.setLatitude(String.valueOf(aMapLocation.getLatitude()));
            builder.setLongitude(String.valueOf(aMapLocation.getLongitude()));
            builder.setAltitude(String.valueOf(aMapLocation.getAltitude()));
            builder.setBearing(String.valueOf(aMapLocation.getBearing()));
            builder.setSpeed(String.valueOf(aMapLocation.getSpeed()));
            builder.setGpsTime(String.valueOf(aMapLocation.getTime()));
            // Concatenating the values directly gives the same text as the String.valueOf calls in
            // the other methods.
            Logger.debug("facePay point -> " +
                    "latitude:" + aMapLocation.getLatitude() +
                    " longitude:" + aMapLocation.getLongitude() +
                    " altitude:" + aMapLocation.getAltitude() +
                    " bearing:" + aMapLocation.getBearing() +
                    " speed:" + aMapLocation.getSpeed() +
                    " gpsTime:" + aMapLocation.getTime());
        }
        request.setExtension(DriverService.FacePayRequest.request, builder.build());

        // Face payment leaves orderInfo unchanged even on success; the reply is returned as-is.
        return Message.toReturn(sendAndWait(request.build(), FacePayMessage.class));
    }

    @Override
    public OrderInfo getOrderInfo() {
        // Returns the live cached object, not a copy, so any change made by the caller also
        // affects what updateStatus later saves.
        return orderInfo;
    }

    @Override
    public void setOrderInfo(OrderInfo orderInfo) {
        // Assigns first, then persists, so the saved copy always matches the field, including when
        // it is set to null.
        this.orderInfo = orderInfo;
        // Runs on every set, including the null reset and the re-save done by updateStatus.
        UploadLocationsUtils.saveOrderInfo(orderInfo);
        if (orderInfo == null) {
            Logger.debug("reset order info");
        } else {
            Logger.debug("set in service order: " + orderInfo.getOrderId() + " status:"
                    + orderInfo.getStatus() + " serviceType:" + orderInfo.getServiceType());
        }
    }

    @Override
    public AMapLocation getLocation() {
        // May be null when no fix is available yet.
        return locationManager.getLastLocation();
    }

    @Override
    public boolean isOrderRunning() {
        // Both bounds are inclusive and null means not running. For example, a status exactly
        // equal to the DEPART code or to the PAYMENT_SUBMIT code counts as running.
        return null != orderInfo
                && orderInfo.getStatus() >= ServiceStatus.SERVICE_STATUS_DEPART.getCode()
                && orderInfo.getStatus() <= ServiceStatus.SERVICE_STATUS_PAYMENT_SUBMIT.getCode();
    }

    @Override
    public boolean isOrderFinished() {
        // An inclusive range from PASSENGER_ARRIVE to PAYMENT_SUBMIT, so a status equal to the
        // PASSENGER_ARRIVE code counts both as finished and, in isArrived, as arrived.
        return null != orderInfo
                && orderInfo.getStatus() >= ServiceStatus.SERVICE_STATUS_PASSENGER_ARRIVE.getCode()
                && orderInfo.getStatus() <= ServiceStatus.SERVICE_STATUS_PAYMENT_SUBMIT.getCode();
    }

    @Override
    public boolean isArrived() {
        // Accepts any status from 0 up to the PASSENGER_ARRIVE code, inclusive; negative status
        // codes and a null order give false.
        return null != orderInfo &&
                orderInfo.getStatus() >= 0
                && orderInfo.getStatus() <= ServiceStatus.SERVICE_STATUS_PASSENGER_ARRIVE.getCode();
    }

    @Override
    public boolean isValidOrder(DriverService.ShowResponse.Result.Order_info orderInfo) {
        // The parameter shadows the field, so this checks the server-supplied order rather than
        // the cached one, using the same inclusive DEPART-to-PAYMENT_SUBMIT range as
        // isOrderRunning.
        return (null != orderInfo
                && orderInfo.getOrderStatus() >= ServiceStatus.SERVICE_STATUS_DEPART.getCode()
                && orderInfo.getOrderStatus() <= ServiceStatus.SERVICE_STATUS_PAYMENT_SUBMIT.getCode());
    }

    /**
     * 获取异常项
     */
    @Override
    public Return<DriverService.AbnormalReportItemsResponse> getAbnormalReportItems(String orderId) {
        // A lookup only: no location is attached, no state changes, and the reply is returned
        // whether it succeeded or not.
        DriverService.BaseRequest.Builder request = newRequestBuilder(DriverService.BaseRequest.RequestType.AbnormalReportItemsRequest);
        DriverService.AbnormalReportItemsRequest.Builder builder = DriverService.AbnormalReportItemsRequest.newBuilder();
        builder.setOrderId(orderId);

        request.setExtension(DriverService.AbnormalReportItemsRequest.request, builder.build());
        return Message.toReturn(sendAndWait(request.build(), AbnormalReportItemsMessage.class));
    }

    /**
     * 展示异常上报界面
     */
    @Override
    public Return<DriverService.AbnormalReportShowResponse> getAbnormalReportShow(String orderId) {
        // Like getAbnormalReportItems, it sends only the order id and changes no local state.
        DriverService.BaseRequest.Builder request = newRequestBuilder(DriverService.BaseRequest.RequestType.AbnormalReportShowRequest);
        DriverService.AbnormalReportShowRequest.Builder builder = DriverService.AbnormalReportShowRequest.newBuilder();
        builder.setOrderId(orderId);

        request.setExtension(DriverService.AbnormalReportShowRequest.request, builder.build());
        return Message.toReturn(sendAndWait(request.build(), AbnormalReportShowMessage.class));
    }

    /**
     * 提单确认
     */
    @Override
    public Return<DriverService.AbnormalReportConfirmResponse> confirmAbnormalReport(
                                        String orderId, int highSpeedCharge, int parkCharge, int reportItem,
                                        String reportImages, String reportNote) {
        // Combines the confirm charges with the report details in one request; a successful reply
        // ends the order locally, as pay does.
        DriverService.BaseRequest.Builder request = newRequestBuilder(DriverService.BaseRequest.RequestType.AbnormalReportConfirmRequest);
        DriverService.AbnormalReportConfirmRequest.Builder builder = DriverService.AbnormalReportConfirmRequest.newBuilder();
        builder.setOrderId(orderId);
        builder.setHighSpeedCharge(highSpeedCharge);
        builder.setParkCharge(parkCharge);
        // The air-service charge is always sent as zero, as in forcePay.
        builder.setAirServiceCharge(0);
        builder.setReportItem(reportItem);
        // Generated protobuf string setters reject null with a NullPointerException, so
        // reportImages, reportNote and orderId must be non-null.
        builder.setReportImages(reportImages);
        builder.setReportNote(reportNote);
        AMapLocation aMapLocation = locationManager.getLastLocation();
        if (aMapLocation != null) {
            builder.setLatitude(String.valueOf(aMapLocation.getLatitude()));
            builder.setLongitude(String.valueOf(aMapLocation.getLongitude()));
            builder.setAltitude(String.valueOf(aMapLocation.getAltitude()));
            builder.setBearing(String.valueOf(aMapLocation.getBearing()));
            builder.setSpeed(String.valueOf(aMapLocation.getSpeed()));
            builder.setGpsTime(String.valueOf(aMapLocation.getTime()));
            Logger.debug("confirm point -> " +
                    "latitude:" + String.valueOf(aMapLocation.getLatitude()) +
                    " longitude:" + String.valueOf(aMapLocation.getLongitude()) +
                    " altitude:" + String.valueOf(aMapLocation.getAltitude()) +
                    " bearing:" + String.valueOf(aMapLocation.getBearing()) +
                    " speed:" + String.valueOf(aMapLocation.getSpeed()) +
                    " gpsTime:" + String.valueOf(aMapLocation.getTime()));
        }

        request.setExtension(DriverService.AbnormalReportConfirmRequest.request, builder.build());
        AbnormalReportConfirmMessage message = sendAndWait(request.build(), AbnormalReportConfirmMessage.class);
        if (Message.success(message)) {
            // On success the order is cleared and persisted as null, so every is* predicate that
            // reads the field returns false afterwards.
            setOrderInfo(null);
        }
        return Message.toReturn(message);
    }

    // Precondition: orderInfo is non-null, otherwise setStatus throws a NullPointerException. The
    // cached object is changed in place.
    private void updateStatus(int newStatus) {
        orderInfo.setStatus(newStatus);
        // Re-saving through setOrderInfo is what persists the new status; changing the field alone
        // would leave the saved copy stale.
        setOrderInfo(orderInfo);     // re-save the updated order
        Logger.debug("update in service order: " + orderInfo.getOrderId() + " status:" + orderInfo.getStatus());
    }

    // Picks the start-of-service prompt from the caller-supplied status code. For example,
    // start(id, 9) queues rcx_start_service.mp3, 13 gives wx_start_service.mp3, and any other
    // value gives aa_start_service.mp3.
    private void playStartSound(int currentStatus) {
        switch (currentStatus) {
            case 13:
                // The prompt is tagged with the cached order's id, not the orderId argument that
                // start received.
                MediaQueuePlayer.getInstance().enqueue(new MediaPlayerInfo(1,
                        "wx_start_service.mp3",
                        1,
                        orderInfo.getOrderId()));
                break;
            case 9:
                MediaQueuePlayer.getInstance().enqueue(new MediaPlayerInfo(1,
                        "rcx_start_service.mp3",
                        1,
                        orderInfo.getOrderId()));
                break;
            default:
                MediaQueuePlayer.getInstance().enqueue(new MediaPlayerInfo(1,
                        "aa_start_service.mp3",
                        1,
                        orderInfo.getOrderId()));

                break;
        }
    }

    // Mirrors playStartSound for the end of service: 13 gives wx_end_service.mp3, 9 gives
    // rcx_end_service.mp3, and every other code gives aa_end_service.mp3.
    private void playEndSound(int currentStatus) {
        switch (currentStatus) {
            case 13:
                MediaQueuePlayer.getInstance().enqueue(new MediaPlayerInfo(1,
                        "wx_end_service.mp3",
                        1,
                        orderInfo.getOrderId()));
                break;
            case 9:
                MediaQueuePlayer.getInstance().enqueue(new MediaPlayerInfo(1,
                        "rcx_end_service.mp3",
                        1,
                        orderInfo.getOrderId()));
                break;
            default:
                // Like playStartSound, each branch reads orderInfo.getOrderId, so the cached order
                // must be set before complete succeeds.
                MediaQueuePlayer.getInstance().enqueue(new MediaPlayerInfo(1,
                        "aa_end_service.mp3",
                        1,
                        orderInfo.getOrderId()));

                break;
        }
    }
}
