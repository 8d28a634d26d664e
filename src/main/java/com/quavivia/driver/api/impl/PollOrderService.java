/*
 * Implements the order API as blocking request/response exchanges and runs a background poll for
 * pending orders. Each request method wraps a typed payload in a base request, sends it with
 * sendAndWait and converts the reply message to a Return. startRefresh and stopRefresh own a
 * single-thread scheduler that runs PollTask every pollPeriod seconds, so setRefreshInterval has
 * to be called before starting. Each poll may skip itself after a current-order check on the
 * server; otherwise it fetches pending orders, plays a sound when an id is not in the unread cache
 * and posts the message as an event. The time of the last posted poll is persisted, so a restart
 * waits out the rest of the period instead of polling at once.
 */
package com.quavivia.driver.api.impl;

import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.weltario.controller.Return;
import com.weltario.log.Logger;
import com.quavivia.driver.DriverApplication;
import com.quavivia.driver.annotation.MessageMapping;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.CurrentOrderApi;
import com.quavivia.driver.api.OrderApi;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.location.LocationManager2;
import com.quavivia.driver.model.OrderInfo;
import com.quavivia.driver.module.order.unread.UnreadOrderCache;
import com.quavivia.driver.proto.DriverService.ApplyChangeRequest;
import com.quavivia.driver.proto.DriverService.ApplyChangeResponse;
import com.quavivia.driver.proto.DriverService.BaseRequest;
import com.quavivia.driver.proto.DriverService.BaseRequest.RequestType;
import com.quavivia.driver.proto.DriverService.DeclineRequest;
import com.quavivia.driver.proto.DriverService.DeclineResponse;
import com.quavivia.driver.proto.DriverService.HistoryOrdersRequest;
import com.quavivia.driver.proto.DriverService.HistoryOrdersResponse;
import com.quavivia.driver.proto.DriverService.OrderTakenRecordRequest;
import com.quavivia.driver.proto.DriverService.OrderTakenRecordResponse;
import com.quavivia.driver.proto.DriverService.PendingRequest;
import com.quavivia.driver.proto.DriverService.PendingResponse;
import com.quavivia.driver.proto.DriverService.ReceivedRequest;
import com.quavivia.driver.proto.DriverService.ReceivedResponse;
import com.quavivia.driver.proto.DriverService.ShowRequest;
import com.quavivia.driver.proto.DriverService.ShowResponse;
import com.quavivia.driver.proto.DriverService.TakenRequest;
import com.quavivia.driver.proto.DriverService.TakenResponse;
import com.quavivia.driver.util.MediaQueuePlayer;
import com.quavivia.driver.util.SoundPlayer;
import com.quavivia.driver.util.SpUtil;
import com.quavivia.driver.websocket.message.ApplyChangeMessage;
import com.quavivia.driver.websocket.message.DeclineMessage;
import com.quavivia.driver.websocket.message.HistoryOrdersMessage;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.OrderTakenRecordMessage;
import com.quavivia.driver.websocket.message.PendingMessage;
import com.quavivia.driver.websocket.message.ReceivedMessage;
import com.quavivia.driver.websocket.message.ShowMessage;
import com.quavivia.driver.websocket.message.TakenMessage;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Lists the reply message types; every sendAndWait call in this class waits for one of them.
 */
@MessageMapping({HistoryOrdersMessage.class, PendingMessage.class,
        ReceivedMessage.class, ShowMessage.class,
        TakenMessage.class, DeclineMessage.class,  OrderTakenRecordMessage.class,
        ApplyChangeMessage.class})
public class PollOrderService extends BaseController implements OrderApi {
    // One minute, 60000 ms: the shortest gap between two current-order checks in PollTask; a run
    // inside that gap is skipped.
    private static final long MIN_SERVICE_CHECK_INTERVAL = TimeUnit.MINUTES.toMillis(1);
    // Preferences key holding the wall-clock millis of the last poll that produced a message;
    // written by postPendingMessage, read by startRefresh.
    private static final String LAST_POLL_TIME_KEY = "poll_order_last_time";

    // Millis of the last current-order check; read and written only from PollTask, 0 until the
    // first check.
    private long lastServiceCheckTime;
    private LocationManager2 locationProvider = LocationManager2.getInstance();

    // Poll period in seconds; read only by startRefresh, so a new value applies from the next
    // start.
    private int pollPeriod;
    // Pairs startRefresh with stopRefresh; volatile makes a change on one thread visible to the
    // others.
    private volatile boolean running;

    // Created by startRefresh, shut down and cleared by stopRefresh.
    private ScheduledExecutorService pollExecutor;
    // One task instance shared by every executor this service creates.
    private PollTask pollTask = new PollTask();

    @Override
    public Return<TakenResponse> getTaken(String orderId) {
        BaseRequest.Builder baseBuilder = newRequestBuilder(RequestType
                .TakenRequest);

        TakenRequest.Builder takenBuilder = TakenRequest.newBuilder();
        takenBuilder.setOrderId(orderId);

        // Location fields are optional: with no last fix the request carries only the order id.
        // Values go out as strings, e.g. a latitude of 31.2 as "31.2".
        AMapLocation location = locationProvider.getLastLocation();
        if (location != null) {
            takenBuilder.setLatitude(String.valueOf(location.getLatitude()));
            takenBuilder.setLongitude(String.valueOf(location.getLongitude()));
            takenBuilder.setSpeed(String.valueOf(location.getSpeed()));
            takenBuilder.setAltitude(String.valueOf(location.getAltitude()));
            takenBuilder.setGpsTime(String.valueOf(location.getTime()));
            takenBuilder.setBearing(String.valueOf(location.getBearing()));
        }

        baseBuilder.setExtension(TakenRequest.request, takenBuilder.build());

        TakenMessage message = sendAndWait(baseBuilder.build(), TakenMessage
                .class);
        // Clears the order from MediaQueuePlayer once sendAndWait returns, whatever the reply
        // says.
        removeFromCache(orderId);
        return Message.toReturn(message);
    }

    @Override
    public Return<ShowResponse> getShow(String orderId) {
        BaseRequest.Builder baseBuilder = newRequestBuilder(RequestType
                .ShowRequest);

        ShowRequest.Builder showBuilder = ShowRequest.newBuilder();
        showBuilder.setOrderId(orderId);

        baseBuilder.setExtension(ShowRequest.request, showBuilder.build());

        ShowMessage message = sendAndWait(baseBuilder.build(), ShowMessage
                .class);
        return Message.toReturn(message);
    }

    @Override
    public Return<ReceivedResponse> getReceived(int offset) {
        BaseRequest.Builder baseBuilder = newRequestBuilder(RequestType
                .ReceivedRequest);

        ReceivedRequest.Builder receivedBuilder = ReceivedRequest.newBuilder();
        // The offset travels as a string here, unlike the integer offset of getHistoryOrders.
        receivedBuilder.setOffset(String.valueOf(offset));

        baseBuilder.setExtension(ReceivedRequest.request, receivedBuilder
                .build());

        ReceivedMessage message = sendAndWait(baseBuilder.build(),
                ReceivedMessage.class);
        return Message.toReturn(message);
    }

    @Override
    public Return<HistoryOrdersResponse> getHistoryOrders(int offset, int limit, int orderStat) {
        BaseRequest.Builder baseBuilder = newRequestBuilder(RequestType
                .HistoryOrdersRequest);

        HistoryOrdersRequest.Builder historyOrdersRequestBuilder = HistoryOrdersRequest.newBuilder();
        historyOrdersRequestBuilder.setOffset(offset);
        historyOrdersRequestBuilder.setLimit(limit);
        historyOrdersRequestBuilder.setOrderStat(orderStat);

        baseBuilder.setExtension(HistoryOrdersRequest.request, historyOrdersRequestBuilder
                .build());

        HistoryOrdersMessage message = sendAndWait(baseBuilder.build(),
                HistoryOrdersMessage.class);
        return Message.toReturn(message);
    }
    @Override
    public Return<DeclineResponse> decline(String orderId) {
        BaseRequest.Builder baseBuilder = newRequestBuilder(RequestType
                .DeclineRequest);

        DeclineRequest.Builder declineBuilder = DeclineRequest.newBuilder();
        declineBuilder.setOrderId(orderId);

        baseBuilder.setExtension(DeclineRequest.request, declineBuilder.build
                ());

        DeclineMessage message = sendAndWait(baseBuilder.build(), DeclineMessage
                .class);
        // As in getTaken, the order is cancelled in MediaQueuePlayer whatever the decline reply
        // says.
        removeFromCache(orderId);

        return Message.toReturn(message);
    }

    @Override
    public Return<OrderTakenRecordResponse> getOrderTakenRecord(String orderId, String phoneTime, String screenInfo) {
        BaseRequest.Builder baseBuilder = newRequestBuilder(RequestType
                .OrderTakenRecordRequest);

        OrderTakenRecordRequest.Builder otrBuilder = OrderTakenRecordRequest.newBuilder();
        otrBuilder.setOrderId(orderId);
        otrBuilder.setPhoneTime(phoneTime);
        otrBuilder.setScreenInfo(screenInfo);

        baseBuilder.setExtension(OrderTakenRecordRequest.request, otrBuilder.build());

        OrderTakenRecordMessage message = sendAndWait(baseBuilder.build(), OrderTakenRecordMessage
                .class);

        return Message.toReturn(message);
    }

    @Override
    public Return<ApplyChangeResponse> applyChange(int type, String params, String attachment) {
        BaseRequest.Builder baseBuilder = newRequestBuilder(RequestType.ApplyChangeRequest);

        ApplyChangeRequest.Builder builder = ApplyChangeRequest.newBuilder()
                .setType(type);
        // Null or empty params and attachment are left unset rather than sent; a protobuf builder
        // setter throws on null.
        if (!TextUtils.isEmpty(params)) {
            builder.setParams(params);
        }
        if (!TextUtils.isEmpty(attachment)) {
            builder.setAttachment(attachment);
        }

        baseBuilder.setExtension(ApplyChangeRequest.request, builder.build());

        ApplyChangeMessage message = sendAndWait(baseBuilder.build(), ApplyChangeMessage.class);

        return Message.toReturn(message);
    }

    @Override
    public void setRefreshInterval(int period) {
        Logger.info("set poll order period " + period);
        pollPeriod = period;
    }

    @Override
    public void startRefresh() {
        // A second start while running is ignored, so polls never run on two threads.
        if (running) {
            Logger.warn("already start polling order service");
            return;
        }

        Logger.info("starting poll order service, period " + pollPeriod);
        // Discards any leftover executor before creating a new one, keeping a single poll thread.
        if (pollExecutor != null) {
            pollExecutor.shutdownNow();
            pollExecutor = null;
        }
        running = true;
        pollExecutor = Executors.newSingleThreadScheduledExecutor();

        // Math.abs treats a stored time in the future, such as after a clock change, like one in
        // the past. With no stored time the default 0 makes delta the whole current epoch millis,
        // so the first branch is taken.
        long delta = System.currentTimeMillis() - SpUtil.getLong(LAST_POLL_TIME_KEY, 0);
        delta = Math.abs(delta);
        //如果可以直接轮询，大于轮询时间,直接以固定频率轮询
        // delta is in milliseconds, pollPeriod in seconds.
        long periodMillis = pollPeriod * 1000L;
        // Example with pollPeriod 30: a last poll 45000 ms ago gives a first run after 10000 ms;
        // 12000 ms ago gives 18000 ms. Later runs are 30000 ms apart either way. A pollPeriod of 0
        // or less makes scheduleAtFixedRate throw IllegalArgumentException.
        if (delta >= periodMillis) {
            pollExecutor.scheduleAtFixedRate(pollTask, 10000, periodMillis, TimeUnit.MILLISECONDS);
        }
        //等待一定时间后再轮询
        else {
            pollExecutor.scheduleAtFixedRate(pollTask, periodMillis - delta, periodMillis, TimeUnit.MILLISECONDS);
        }
    }

    @Override
    public void stopRefresh() {
        if (!running) {
            Logger.warn("polling order service not started");
            return;
        }

        Logger.info("stopping poll order service");
        running = false;
        // shutdownNow interrupts a poll in progress and cancels future runs; the executor is
        // dropped so startRefresh builds a fresh one.
        pollExecutor.shutdownNow();
        pollExecutor = null;
    }

    private PendingMessage requestPendingOrders() {
        BaseRequest.Builder baseBuilder = newRequestBuilder(RequestType
                .PendingRequest);

        PendingRequest.Builder pendingBuilder = PendingRequest.newBuilder();

        // Without a last fix the pending request is sent without coordinates.
        AMapLocation location = locationProvider.getLastLocation();

        //未获取到最后定位时记录日志
        if(location == null){
            Logger.warn("pollOrder unknown last location");
        }
        if (location != null) {
            pendingBuilder.setLatitude(String.valueOf(location.getLatitude()));
            pendingBuilder.setLongitude(String.valueOf(location.getLongitude()));
        }

        baseBuilder.setExtension(PendingRequest.request, pendingBuilder.build());

        // PollTask treats a null result as no reply and skips hasNewOrder and posting.
        return sendAndWait(baseBuilder.build(), PendingMessage.class);
    }

    private void collectOrderIds(PendingMessage message) {
        // Failed replies and empty or null lists produce no id string.
        if (!Message.success(message)) {
            return;
        }

        List<PendingResponse.Result.Order_list> orderList = message.getResponse().getResult().getOrderListList();
        if (orderList == null || orderList.isEmpty()) {
            return;
        }

        // Joins the ids with commas, e.g. orders a, b, c give "a,b,c"; the first id goes in before
        // the loop so no separator leads.
        StringBuilder ids = new StringBuilder();
        ids.append(orderList.get(0).getOrderId());
        for (int i = 1; i < orderList.size(); i++) {
            ids.append(",");
            ids.append(orderList.get(i).getOrderId());
        }

        UserApi api = ApiRegistry.getApi(UserApi.class);
    }

    // True as soon as one returned id has no entry in UnreadOrderCache's map; an entry mapped to null
    // counts as new.
    private boolean hasNewOrder(PendingMessage message) {
        if (!Message.success(message)) {
            Logger.debug("hasNewOrder, failed pending message");
            return false;
        }

        List<PendingResponse.Result.Order_list> orderList = message.getResponse().getResult().getOrderListList();
        if (orderList.isEmpty()) {
            Logger.debug("hasNewOrder, empty order list");
            return false;
        }

        // The cache is only read here; this method adds no ids to it.
        final LinkedHashMap<String, Boolean> cache = UnreadOrderCache.getInstance().getOrderMap();
        for (int i = 0; i < orderList.size(); i++) {
            if (cache.get(orderList.get(i).getOrderId()) == null) {
                return true;
            }
        }
        return false;
    }

    private void postPendingMessage(PendingMessage message) {
        Logger.info("post pending message code " + message.getCode() + " msg "
                + message.getMsg());
        // Stamped for any non-null reply, including a failed one, so startRefresh measures from
        // the last poll that got an answer.
        SpUtil.putLong(LAST_POLL_TIME_KEY, System.currentTimeMillis());
        postEvent(message);
    }

    private void removeFromCache(String orderId){
        MediaQueuePlayer.getInstance().cancelOrder(orderId);
    }

    private class PollTask implements Runnable {

        @Override
        public void run() {
            try {
                OrderApi orderApi = ApiRegistry.getApi(OrderApi.class);
                CurrentOrderApi currentOrderApi = ApiRegistry.getApi(CurrentOrderApi.class);

                // When isOrderFinished reports true, the poll first checks the current order on
                // the server, at most once per MIN_SERVICE_CHECK_INTERVAL.
                if(currentOrderApi.isOrderFinished()){
                    //最近已确认过司机在服务中，放弃本次轮询
                    long delta = System.currentTimeMillis() - lastServiceCheckTime;
                    // Example: after a check at time t, a run at t+30 s returns without polling; a
                    // run at t+60 s gives delta 60000, which is not below the limit, so a new
                    // check runs.
                    if(Math.abs(delta) < MIN_SERVICE_CHECK_INTERVAL){
                        Logger.warn("driver in service abort poll order");
                        return;
                    }

                    //更新确认时间
                    lastServiceCheckTime = System.currentTimeMillis();

                    // The time is stamped before the show request, so a failing request still
                    // holds off the next check for a minute.
                    OrderInfo info = currentOrderApi.getOrderInfo();
                    if(info != null){
                        // The poll is abandoned only when the reply's order info passes
                        // isValidOrder; a null order info, reply or result falls through to a
                        // normal poll.
                        Return<ShowResponse> ret = orderApi.getShow(info.getOrderId());
                        ShowResponse response = ret.sync();
                        if(response != null){
                            ShowResponse.Result result = response.getResult();
                            if(result != null){
                                if(currentOrderApi.isValidOrder(result.getOrderInfo())){
                                    Logger.warn("CONFIRM driver in service abort poll order");
                                    return;
                                }
                            }
                        }
                    }
                }

                Logger.info("polling order");
                PendingMessage message = requestPendingOrders();

                if (message != null) {
                    // The sound plays at most once per poll, however many new ids there are, and
                    // is muted when the ISNEWORDERTONE preference is true.
                    if (hasNewOrder(message)) {
                        //设置了是否语音提示
                        if (SpUtil.getBoolean("ISNEWORDERTONE",false)) {
                            //do nothing
                        } else {
                            SoundPlayer.getInstance().play(DriverApplication.
                                    getContext(), "refresh_order.mp3", 3);
                        }
                    }
                    // The message is posted even when hasNewOrder is false or the reply failed, so
                    // listeners see every non-null reply.
                    collectOrderIds(message);
                    postPendingMessage(message);
                } else {
                    Log.d("test", "message is null");
                }
            } catch (Exception e) {
                // Catching here keeps the schedule alive: an exception escaping a
                // scheduleAtFixedRate task would cancel all later runs.
                e.printStackTrace();
                Logger.warn("polling order not performed");
            }
        }
    }
}
