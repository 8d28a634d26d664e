/*
 * Turns server push notifications into typed messages, hands them to the app's order, sound and
 * popup logic, and confirms each receipt back to the server. onMessage reads notify_type from a
 * confirm message's content, parses the content into the matching PushMsg subclass and posts it
 * through postEvent. It then sends a PushMsgConfirmRequest through reportEvent for every type
 * except 7. PushDispatcher, subscribed to the EventBus, routes each PushMsg by notify type to a
 * handler that saves a system message, plays order sounds, updates the order caches or opens
 * popups. The static pendingMsgs list holds back further pushes while a popup opened by an earlier
 * push is showing; those pushes are replayed when a DispatchPushMsgEvent arrives.
 */
package com.quavivia.driver.api.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quavivia.driver.popups.PanelType;
import com.weltario.AppGlobals;
import com.weltario.BaseApplication;
import com.weltario.log.Logger;
import com.squareup.otto.Subscribe;
import com.quavivia.driver.DriverApplication;
import com.quavivia.driver.OrderConstants;
import com.quavivia.driver.activity.MainActivity;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.activity.order.OrderFlowActivity;
import com.quavivia.driver.activity.order.OrderNewDetailsActivity;
import com.quavivia.driver.activity.payment.CompletePaymentActivity;
import com.quavivia.driver.annotation.MessageMapping;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.AppApi;
import com.quavivia.driver.api.CurrentOrderApi;
import com.quavivia.driver.api.OrderApi;
import com.quavivia.driver.api.PopupApi;
import com.quavivia.driver.api.ReportApi;
import com.quavivia.driver.constant.StatusCodes;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.model.MediaPlayerInfo;
import com.quavivia.driver.model.OrderInfo;
import com.quavivia.driver.model.ServiceType;
import com.quavivia.driver.model.event.DispatchPushMsgEvent;
import com.quavivia.driver.model.event.NewOrderInvalidEvent;
import com.quavivia.driver.model.event.OrderDeclineEvent;
import com.quavivia.driver.model.event.UserUpdateRouteEvent;
import com.quavivia.driver.model.json.AddFileUploadVolumeBean;
import com.quavivia.driver.model.popups.SameTypeSinglePopupWindowInfo;
import com.quavivia.driver.model.push.CrmPushMessage;
import com.quavivia.driver.model.push.ExitPushMsg;
import com.quavivia.driver.model.push.FacePayPushMsg;
import com.quavivia.driver.model.push.OrderCanceledPushMsg;
import com.quavivia.driver.model.push.OrderInvalidPushMsg;
import com.quavivia.driver.model.push.OrderNewPushMsg;
import com.quavivia.driver.model.push.PassengerRecommendedRoutePushMsg;
import com.quavivia.driver.model.push.PushMsg;
import com.quavivia.driver.module.msg.system.SystemMsgBuilder;
import com.quavivia.driver.module.msg.system.SystemMsgBuilderFactory;
import com.quavivia.driver.module.order.RouteOptionHelper;
import com.quavivia.driver.module.order.cache.AssignOrderCache;
import com.quavivia.driver.module.order.cache.AssignOrderCacheChangedEvent;
import com.quavivia.driver.module.order.assignment.stub.OrderAssignedEvent;
import com.quavivia.driver.module.order.route.model.OrderRemovedEvent;
import com.quavivia.driver.module.order.unread.ReadFlag;
import com.quavivia.driver.module.order.unread.UnreadOrderCache;
import com.quavivia.driver.module.order.unread.model.OrderHolder;
import com.quavivia.driver.popups.PopupWindowBean;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.storage.greendao.message.SystemMsg;
import com.quavivia.driver.storage.greendao.message.SystemMsgManager;
import com.quavivia.driver.util.DateFormatUtil;
import com.quavivia.driver.util.DeviceInfo;
import com.quavivia.driver.util.JsonUtil;
import com.quavivia.driver.util.MediaQueuePlayer;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.PushMsgConfirmMessage;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 推送消息
 */

@SuppressWarnings("unused")
@MessageMapping(PushMsgConfirmMessage.class)
public class PushMsgHandler extends BaseController
        implements ReportApi {

    /**
     * Creating the dispatcher is what subscribes it, because its constructor registers it on the
     * EventBus. Each PushMsgHandler instance therefore registers one more dispatcher, and all of
     * them share the static pendingMsgs list.
     */
    private PushDispatcher dispatcher = new PushDispatcher();
    /**
     * 推送消息确认
     */
    @Override
    public void reportEvent(String msgId) {
        // Builds a BaseRequest of type PushMsgConfirmRequest that carries the server's msgId. A
        // protobuf extension attaches a PushMsgConfirmRequest whose status is always success. The
        // request goes out through the inherited sendRequest.
        Logger.info("send push msg confirm " + msgId);
        DriverService.BaseRequest.Builder builder = newRequestBuilder(
                DriverService.BaseRequest.RequestType.PushMsgConfirmRequest);
        builder.setMsgId(msgId);

        DriverService.PushMsgConfirmRequest.Builder detail
                = DriverService.PushMsgConfirmRequest.newBuilder();
        detail.setStatus(DriverService.PushMsgConfirmRequest
                .ReceiveStatus.success);
        builder.setExtension(DriverService.PushMsgConfirmRequest.request,
                detail.build());

        sendRequest(builder.build());
    }

    /**
     * 收到消息回调函数
     */
    @Override
    public void onMessage(Message message) {
        // Any other message type is ignored, and no confirmation is sent for it.
        if (!(message instanceof PushMsgConfirmMessage)) {
            return;
        }
        PushMsgConfirmMessage confirmMessage = (PushMsgConfirmMessage) message;
        Logger.info("onMessage code " + confirmMessage.getCode() + " msg " + confirmMessage.getMsg());
        // A nonzero code means nothing is parsed, nothing is posted and no confirmation is sent.
        if (confirmMessage.getCode() != 0) {
            return;
        }
        Gson gson = AppGlobals.gson;
        String json = confirmMessage.getResponse().getResult().getContent();
        Logger.info("onMessage content " + json);
        // The first parse into the base PushMsg only exposes the msgId and the custom params as a
        // raw JSON string. notify_type inside that string decides which subclass the full JSON is
        // parsed into afterwards.
        PushMsg pushMsg = gson.fromJson(json, PushMsg.class);
        String customParamsJson = pushMsg.getCustomParamsJsonString();
        JsonObject obj = gson.fromJson(customParamsJson, JsonObject.class);
        // Each case re-parses the same json into its own subclass and then parses customParamsJson
        // again into that subclass's CustomParams, because the custom params only arrive as a
        // string. setType stores the notify type on the message so later handlers can read it
        // through getType.
        int type = obj.get("notify_type").getAsInt();
        switch (type) {
            /**
             * 订单推送-新订单；
             */
            case 1: {
                OrderNewPushMsg notifyMsg = gson.fromJson(json, OrderNewPushMsg.class);
                notifyMsg.setType(1);
                notifyMsg.setCustomParams(gson.fromJson(customParamsJson,
                        OrderNewPushMsg.CustomParams.class));
                postPushEvent(notifyMsg);
                break;
            }
            /**
             * 账户欠费推送，忽略；
             */
            case 0: {
                // Type 0 is only logged and is not posted, but the confirmation below is still
                // sent for it.
                Logger.warn("ignore NOTIFY_TYPE_ACCOUNT_NEGATIVE");
                break;
            }
            /**
             * 订单推送-订单已被后台调账；
             */
            case 4: {
                CrmPushMessage orderFinishMsg = gson.fromJson(json, CrmPushMessage.class);
                orderFinishMsg.setType(4);
                orderFinishMsg.setCustomParams(gson.fromJson(customParamsJson, CrmPushMessage.CustomParams.class));
                postPushEvent(orderFinishMsg);
                break;
            }
            /**
             * 订单推送-刷脸支付结果通知
             */
            case 5: {
                FacePayPushMsg notifyMsg = gson.fromJson(json, FacePayPushMsg.class);
                notifyMsg.setType(5);
                notifyMsg.setCustomParams(gson.fromJson(customParamsJson,
                        FacePayPushMsg.CustomParams.class));
                postPushEvent(notifyMsg);
                break;
            }
            /**
             * 订单推送-新订单分派给司机
             */
            case 6: {
                // Types 6, 9, 10 and 14 are parsed into the same OrderNewPushMsg class as type 1.
                // Only the value given to setType, and the notifyType inside the custom params,
                // tell them apart later.
                OrderNewPushMsg notifyMsg = gson.fromJson(json, OrderNewPushMsg.class);
                notifyMsg.setType(6);
                notifyMsg.setCustomParams(gson.fromJson(customParamsJson,
                        OrderNewPushMsg.CustomParams.class));
                postPushEvent(notifyMsg);
                break;
            }
            /**
             * 乘客推荐线路
             */
            case 7: {
                PassengerRecommendedRoutePushMsg notifyMsg = gson.fromJson(json, PassengerRecommendedRoutePushMsg.class);
                notifyMsg.setType(7);
                notifyMsg.setCustomParams(gson.fromJson(customParamsJson,
                        PassengerRecommendedRoutePushMsg.CustomParams.class));
                postPushEvent(notifyMsg);
                break;
            }
            /**
             * 系统分派订单-系统已经分配了一个新的订单给司机；
             */
            case 9: {
                OrderNewPushMsg notifyMsg = gson.fromJson(json, OrderNewPushMsg.class);
                notifyMsg.setType(9);
                notifyMsg.setCustomParams(gson.fromJson(customParamsJson,
                        OrderNewPushMsg.CustomParams.class));
                postPushEvent(notifyMsg);
                break;
            }
            /**
             * 订单推送-强制指定司机新订单；
             */
            case 10: {
                OrderNewPushMsg notifyMsg = gson.fromJson(json, OrderNewPushMsg.class);
                notifyMsg.setType(10);
                notifyMsg.setCustomParams(gson.fromJson(customParamsJson,
                        OrderNewPushMsg.CustomParams.class));
                postPushEvent(notifyMsg);
                break;
            }
            /**
             * 订单推送-订单置无效通知
             */
            case 11: {
                OrderInvalidPushMsg notifyMsg = gson.fromJson(json, OrderInvalidPushMsg.class);
                notifyMsg.setType(11);
                notifyMsg.setCustomParams(gson.fromJson(customParamsJson,
                        OrderInvalidPushMsg.CustomParams.class));
                postPushEvent(notifyMsg);
                break;
            }
            /**
             * 订单推送-订单已取消通知；
             */
            case 12:
            // Types 12 and 13 share OrderCanceledPushMsg, so setType(type) keeps which one
            // arrived. showNoticePopup relies on that value to pick its panel.
            case 13: {
                OrderCanceledPushMsg notifyMsg = gson.fromJson(json, OrderCanceledPushMsg.class);
                notifyMsg.setType(type);
                notifyMsg.setCustomParams(gson.fromJson(customParamsJson,
                        OrderCanceledPushMsg.CustomParams.class));
                postPushEvent(notifyMsg);
                break;
            }
            /**
             * 提醒开始订单
             */
            case 14: {
                OrderNewPushMsg notifyMsg = gson.fromJson(json, OrderNewPushMsg.class);
                notifyMsg.setType(14);
                notifyMsg.setCustomParams(gson.fromJson(customParamsJson,
                        OrderNewPushMsg.CustomParams.class));
                postPushEvent(notifyMsg);
                break;
            }
            /**
             * 退出推送
             */
            case 15:{
                ExitPushMsg notifyMsg= gson.fromJson(json, ExitPushMsg.class);
                notifyMsg.setType(15);
                // Exit pushes carry only the base custom params. dispatchPushMsg has no case for
                // 15, so if one reaches the dispatcher it falls through to default and does
                // nothing there.
                notifyMsg.setCustomParams(gson.fromJson(customParamsJson, PushMsg.BaseCustomParams.class));
                postPushEvent(notifyMsg);
                break;
            }
            default:
                // Unknown types are logged and not posted, but they still reach the confirmation
                // step below.
                Logger.warn("一种不能解析的推送类型！");
                break;
        }
        // Every path that does not throw ends here, so the ignored type 0 and unknown types are
        // confirmed too. Only type 7 skips reportEvent.
        if(type!=7)
            reportEvent(pushMsg.getMsgId());
    }

    private void postPushEvent(PushMsg msg) {
        Logger.info("post push msg event " + msg.getClass().getSimpleName());
        // postEvent comes from BaseController. This wrapper only adds a log line with the concrete
        // message class.
        postEvent(msg);
    }

    /**
     * Receives posted PushMsg objects and decides what the app does for each notify type. It keeps
     * a simple gate: a popup-opening handler records its message at the head of pendingMsgs, and
     * later pushes queue behind it until onDispatchPushMsg releases them.
     */
    static class PushDispatcher {
        PushDispatcher() {
            // Subscription begins in the constructor, so onPushMsg and onDispatchPushMsg receive
            // events from the moment the dispatcher is created.
            EventBus.getDefault().register(this);
        }

        private static void showNoticePopup(Context context, String str, PushMsg msg) {
            PopupWindowBean<String> bean = new PopupWindowBean<>();
            // 13 is a cancel by reassignment (改派), shown by its own notice panel.
            bean.setPanelType(msg.getType() == 13 ? PanelType.TYPE_REASSIGNMENT_PUSH : PanelType.TYPE_CANCEL_ORDER_PUSH);
            bean.setContentData(str);
            // The message is recorded only when the list is empty, so that it becomes the head
            // that onDispatchPushMsg removes. While messages are already queued, nothing is added
            // here.
            if (pendingMsgs.size() == 0)
                pendingMsgs.add(msg);
            MultistagePopupWindowActivity.launchWithoutReplace(context, bean);
        }

        private static void showAlertPopup(Context context, String str, PushMsg msg) {
            PopupWindowBean<String> bean = new PopupWindowBean<>();
            // Used only for type 7 route pushes, and the string content is the option text
            // produced by RouteOptionHelper.
            bean.setPanelType(PanelType.TYPE_PASSENGER_RECOMMENDED_ROUTE);
            bean.setContentData(str);
            if (pendingMsgs.size() == 0)
                pendingMsgs.add(msg);
            MultistagePopupWindowActivity.launchWithoutReplace(context, bean);
        }

        @Subscribe
        public void onPushMsg(PushMsg msg) {
            Logger.info("receive push msg");
            // An empty list means no popup from an earlier push is waiting, so the message is
            // handled at once. Otherwise it is appended and waits for the next
            // DispatchPushMsgEvent.
            if (pendingMsgs.size() == 0) {
                dispatchPushMsg(msg);
            } else {
                pendingMsgs.add(msg);
            }
        }

        // 首条缓存消息对应的弹窗已处理，分发其余缓存的推送
        @Subscribe
        public void onDispatchPushMsg(DispatchPushMsgEvent event) {
            // Worked trace: with pendingMsgs [A, B, C], where A opened the popup, A is removed,
            // then B and C are dispatched in order and the list is cleared. If B opens a popup
            // during the replay, its helper sees a non-empty list and records nothing. clear()
            // then leaves the list empty, so the next push is dispatched immediately.
            if (pendingMsgs.size() == 0)
                return;
            pendingMsgs.remove(0);
            // If only the head was cached, there is nothing to replay.
            if (pendingMsgs.size() == 0)
                return;
            Logger.info("dispatch push msg");
            for (PushMsg msg : pendingMsgs) {
                dispatchPushMsg(msg);
            }
            Logger.info("cache push msg size is " + pendingMsgs.size());
            pendingMsgs.clear();
        }

        private void dispatchPushMsg(PushMsg msg) {
            Logger.info("really dispatch push msg");
            // Routing reads notifyType from the custom params, not the type set in onMessage.
            // Types 0 and 15 and unknown values fall through to default, where nothing happens.
            int notifyType = msg.getCustomParams().getNotifyType();
            switch (notifyType) {
                case 1:
                    handleNewOrder(msg);
                    break;
                case 4:
                    handleOrderFinished(msg);
                    break;
                case 5:
                    handleFacePayResult(msg);
                    break;
                /**
                 * 新订单分派给司机
                 */
                case 6:
                    handleOrderAssign(msg);
                    break;
                case 7:
                    handleRouteUpdate(msg);
                    break;
                case 9:
                    handleSystemAssigned(msg);
                    break;
                case 10:
                    handleForceOrder(msg);
                    break;
                case 11:
                    handleOrderInvalid(msg);
                    break;
                case 12:
                case 13:
                    handleOrderCanceled(msg);
                    break;
                case 14:
                    handleOrderRemind(msg);
                    break;
                default:
                    break;
            }
        }

        private void handleNewOrder(PushMsg msg) {
            OrderNewPushMsg orderMsg = (OrderNewPushMsg) msg;
            // The device volume is reported and a system message is saved before any branching, so
            // both happen whatever the driver's state.
            reportOrderVolume(orderMsg.getCustomParams().getOrderId());
            saveSystemMsg(1, msg);
            // hasPendingOrder returns the current order's isOrderFinished flag. When it is true,
            // the push is marked read through ReadFlag, and the current order's details are
            // fetched asynchronously. OrderPushCallback receives this dispatcher, the API, the
            // push and the current order for the follow-up.
            if (hasPendingOrder()) {
                notifyOrderReceived(orderMsg, false);
                OrderApi orderApi = ApiRegistry.getApi(OrderApi.class);
                CurrentOrderApi api = ApiRegistry.getApi(CurrentOrderApi.class);
                OrderInfo orderInfo = api.getOrderInfo();
                orderApi.getShow(orderInfo.getOrderId())
                        .async(new OrderPushCallback(this, api, orderMsg, orderInfo));
            } else if (isAutoAssignEnabled() || hasPopupPending()) {
                notifyOrderReceived(orderMsg, false);
            } else {
                // This is the only path that adds the order to UnreadOrderCache, queues the
                // new-order sound and opens the order-received popup.
                notifyOrderReceived(orderMsg, true);
                playOrderSound(1,
                        orderMsg.getCustomParams().getOrderId());
                showOrderReceivedPopup(orderMsg);
            }
        }

        private void reportOrderVolume(String orderId) {
            AppApi api = ApiRegistry.getApi(AppApi.class);
            AddFileUploadVolumeBean info = new AddFileUploadVolumeBean();
            info.setMuted(DeviceInfo.isSilentMode());
            // The cast to float keeps the division from truncating. For example, volume 7 of max
            // 15 gives 0.4666…, which "###0.00" formats as "0.47", whereas integer division would
            // give 0.
            float ratio = (float) DeviceInfo.getVolume() / DeviceInfo.getMaxVolume();
            String volume = new DecimalFormat("###0.00").format(ratio);
            info.setVolume(volume);
            // navigationFlag is the same flag that isAppInBackground returns. When it is true the
            // report says "background", otherwise "active".
            info.setAppStatus(
                    OrderConstants.navigationFlag
                            ? "background" : "active");
            info.setOrderId(orderId);
            // Any exception from JSON conversion or from starting the upload is logged and
            // swallowed, so push handling continues without the report.
            try {
                String json = JsonUtil.toJson(info);
                api.uploadAppFile(2, json, "").async(new FileUploadCallback(this));
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }

        private void handleForceOrder(PushMsg msg) {
            OrderNewPushMsg orderMsg = (OrderNewPushMsg) msg;
            reportOrderVolume(orderMsg.getCustomParams().getOrderId());
            saveSystemMsg(10, msg);
            // hasActiveOrder uses isOrderRunning, not the isOrderFinished check that
            // handleNewOrder uses. With a running order, the push is marked read and
            // OrderPushReplyCallback handles the rest once the current order's details load.
            if (hasActiveOrder()) {
                notifyOrderReceived(orderMsg, false);
                OrderApi api = ApiRegistry.getApi(OrderApi.class);
                CurrentOrderApi currentOrderApi = ApiRegistry.getApi(CurrentOrderApi.class);
                OrderInfo currentOrder = currentOrderApi.getOrderInfo();
                api.getShow(currentOrder.getOrderId()).async(new OrderPushReplyCallback(this,
                        currentOrderApi, currentOrder, orderMsg));
            } else {
                notifyOrderReceived(orderMsg, true);
                playOrderSound(10,
                        orderMsg.getCustomParams().getOrderId());
                // Open order-received popups are closed before the forced order takes over the
                // screen.
                if (hasPopupPending()) {
                    dismissOrderPopups();
                }
                // With auto-assign on, the order is announced through OrderRemovedEvent instead of
                // opening OrderFlowActivity. Without it, the flow opens in mode 1.
                if (isAutoAssignEnabled()) {
                    EventBus.getDefault()
                            .post(new OrderRemovedEvent(orderMsg.getCustomParams().getOrderId()));
                } else {
                    openOrderFlow(orderMsg.getCustomParams().getOrderId(), 1);
                }
            }
        }

        private void handleOrderAssign(PushMsg msg) {
            OrderNewPushMsg orderMsg = (OrderNewPushMsg) msg;
            reportOrderVolume(orderMsg.getCustomParams().getOrderId());
            saveSystemMsg(6, msg);
            // Unlike types 1 and 10, this type never calls notifyOrderReceived, so it neither adds
            // to the unread cache nor posts OrderHolder. A running order defers handling to
            // OrderPushDismissCallback.
            if (hasActiveOrder()) {
                OrderApi api = ApiRegistry.getApi(OrderApi.class);
                CurrentOrderApi currentOrderApi = ApiRegistry.getApi(CurrentOrderApi.class);
                OrderInfo currentOrder = currentOrderApi.getOrderInfo();
                api.getShow(currentOrder.getOrderId())
                        .async(new OrderPushDismissCallback(this, currentOrderApi, currentOrder, orderMsg));
            } else {
                playOrderSound(6,
                        orderMsg.getCustomParams().getOrderId());
                if (hasPopupPending()) {
                    dismissOrderPopups();
                }
                // Without a running order, the flow opens in mode 0, whereas handleForceOrder uses
                // mode 1.
                openOrderFlow(orderMsg.getCustomParams().getOrderId(), 0);

            }
        }

        private void handleSystemAssigned(PushMsg msg) {
            OrderNewPushMsg orderMsg = (OrderNewPushMsg) msg;
            reportOrderVolume(orderMsg.getCustomParams().getOrderId());
            saveSystemMsg(9, msg);
            // The order joins the assignment cache on both paths; sound, popup and OrderAssignedEvent
            // only follow when hasPendingOrder is false.
            if (hasPendingOrder()) {
                addOrderToQueue(orderMsg);
            } else {
                playOrderSound(9,
                        orderMsg.getCustomParams().getOrderId());
                addOrderToQueue(orderMsg);
                // If an assignment popup (1550) is already open, AssignOrderCacheChangedEvent lets it pick
                // up the new entry instead of a second popup opening.
                if (hasQueuedPopup()) {
                    EventBus.getDefault().post(new AssignOrderCacheChangedEvent());
                } else {
                    showOrderPending(msg);
                }
                EventBus.getDefault().post(new OrderAssignedEvent());
            }
        }

        private void handleOrderRemind(PushMsg msg) {
            OrderNewPushMsg orderMsg = (OrderNewPushMsg) msg;
            // Reminders are only stored as system messages. No sound, popup or cache change
            // follows.
            saveSystemMsg(14, msg);
        }

        private void onOrderReceived(OrderNewPushMsg msg) {

        }

        private void handleOrderInvalid(PushMsg msg) {
            OrderInvalidPushMsg invalidMsg = (OrderInvalidPushMsg) msg;
            String orderId = invalidMsg.getCustomParams().getOrderId();
            String title = invalidMsg.getTitle();
            // Posting NewOrderInvalidEvent with the push title and then OrderDeclineEvent lets
            // subscribers withdraw the order. stopOrderSound cancels any queued sound for that
            // order id. Nothing is saved as a system message.
            EventBus.getDefault().post(new NewOrderInvalidEvent(orderId, title));
            postOrderDecline(orderId);
            stopOrderSound(orderId);
        }

        private void handleOrderCanceled(PushMsg msg) {
            // getType is 12 or 13 here. SystemMsgBuilderFactory decides whether either type
            // produces a stored message.
            saveSystemMsg(msg.getType(), msg);
            OrderCanceledPushMsg.CustomParams params =
                    ((OrderCanceledPushMsg) msg).getCustomParams();
            String content = "已接订单" + params.getOrderId() + "，已被取消，取消时间" + params
                    .getCancelTime();
            // The order leaves the assignment cache before the notice popup opens. A later
            // removeOrderAndNotify call therefore works from a cache that no longer holds this
            // order.
            AssignOrderCache.getInstance().removeOrder(params.getOrderId());
            showNoticePopup(DriverApplication.getAppDelegate(), content, msg);
            CurrentOrderApi currentOrderApi = ApiRegistry.getApi(CurrentOrderApi.class);
            // The current order is cleared only when its id matches the cancelled order. A null
            // current order is checked first, so it is left alone.
            if (currentOrderApi.getOrderInfo() != null
                    && params.getOrderId()
                    .equals(currentOrderApi.getOrderInfo().getOrderId())) {
                currentOrderApi.setOrderInfo(null);
            }
            // When a system-assignment popup is open, it either picks up the smaller cache or is
            // closed if the cache is now empty.
            if (hasQueuedPopup()) {
                removeOrderAndNotify(params.getOrderId());
            }
            // The order's queued sounds are cancelled first. The cancellation tone that follows is
            // enqueued under the same orderId, and only for immediate-service orders.
            stopOrderSound(params.getOrderId());
            if(ServiceType.isImmediatelyService(params.getServiceType())) {
                playOrderSound(12,
                        params.getOrderId());
            }
        }

        private void handleRouteUpdate(PushMsg msg) {
            PassengerRecommendedRoutePushMsg.CustomParams customParams =
                    (PassengerRecommendedRoutePushMsg.CustomParams) msg.getCustomParams();
            String navigateModel = customParams.getNavigate_model();
            // navigate_model arrives as a string and is parsed as an int. A null or non-numeric
            // value throws NumberFormatException before any event is posted.
            int routeSelect = Integer.parseInt(navigateModel);
            EventBus.getDefault().post(new UserUpdateRouteEvent(routeSelect));
            BaseApplication application = DriverApplication.getAppDelegate();
            String content = RouteOptionHelper.getOptionText(application, routeSelect);
            showAlertPopup(application, content, msg);
        }

        private void handleFacePayResult(PushMsg msg) {
            Logger.info("starting face pay result activity");
            // The FacePayPushMsg is handed whole to CompletePaymentActivity. No popup gating or
            // system message is involved.
            CompletePaymentActivity.start(DriverApplication.getAppDelegate(),
                    (FacePayPushMsg) msg);
        }

        private void handleOrderFinished(PushMsg msg) {
            Logger.info("show order finish toast ");
            BaseApplication application = DriverApplication.getAppDelegate();
            CurrentOrderApi currentOrderApi = ApiRegistry.getApi(CurrentOrderApi.class);
            CrmPushMessage.CustomParams params =
                    (CrmPushMessage.CustomParams) msg.getCustomParams();
            // As with cancellations, the current order is cleared only when its id equals the
            // pushed order id.
            if (currentOrderApi.getOrderInfo() != null
                    && params.getOrderId()
                    .equals(currentOrderApi.getOrderInfo().getOrderId())) {
                currentOrderApi.setOrderInfo(null);
            }
            // getType here is 4, not 13, so showNoticePopup uses the TYPE_CANCEL_ORDER_PUSH panel
            // for this notice. MainActivity then opens on tab 1.
            showNoticePopup(application, "订单" + params.getOrderId() + "已经被后台调账", msg);
            MainActivity.launchWithTab(application, 1);
        }

        final boolean hasPopupPending() {
            final PopupApi popupApi = ApiRegistry.getApi(PopupApi.class);
            List<SameTypeSinglePopupWindowInfo> infos
                    = popupApi.getSameTypePopups(PanelType.TYPE_ORDER_RECEIVED);
            // Returns true when the popup API reports isPopupEnabled, even if no order-received
            // popup exists. Otherwise it is true only when at least one TYPE_ORDER_RECEIVED popup
            // is open; a null list counts as none.
            if (popupApi.isPopupEnabled()) {
                return true;
            }
            return !(infos == null || infos.isEmpty());
        }

        private boolean hasActiveOrder() {
            CurrentOrderApi currentOrderApi = ApiRegistry.getApi(CurrentOrderApi.class);
            return currentOrderApi.isOrderRunning();
        }

        /**
         * True when at least one TYPE_SYSTEM_ASSIGNMENT popup exists; a null or empty list means
         * false.
         */
        private boolean hasQueuedPopup() {
            List<SameTypeSinglePopupWindowInfo> infos
                    = ApiRegistry.getApi(PopupApi.class)
                    .getSameTypePopups(PanelType.TYPE_SYSTEM_ASSIGNMENT);
            return !(infos == null || infos.isEmpty());
        }

        /**
         * Returns the current order's isOrderFinished value. handleNewOrder and
         * handleSystemAssigned branch on it.
         */
        private boolean hasPendingOrder() {
            CurrentOrderApi currentOrderApi = ApiRegistry.getApi(CurrentOrderApi.class);
            return currentOrderApi.isOrderFinished();
        }

        private boolean isAppInBackground() {
            return OrderConstants.navigationFlag;
        }

        final boolean isAutoAssignEnabled() {
            // Both static flags in StatusCodes must equal 1 at the same time. Either one having
            // any other value makes this false.
            return StatusCodes.failedCode == 1 && StatusCodes.unknownCode == 1;
        }

        private boolean isDetailsOpen() {
            return OrderNewDetailsActivity.isAlive;
        }

        void playOrderSound(int notifyType, String orderId) {
            // Types 1 and 9 enqueue with first argument 2, while 6, 10 and 12 use 3. Every other
            // type, including 14, plays nothing. Each sound carries the orderId, which cancelOrder
            // in stopOrderSound takes as well.
            switch (notifyType) {
                case 1:
                    MediaPlayerInfo newOrderSound =
                            new MediaPlayerInfo(2,
                                    "have_new_order.mp3",
                                    1, orderId);
                    MediaQueuePlayer.getInstance().enqueue(newOrderSound);
                    break;
                case 6:
                case 10:
                    MediaPlayerInfo forcedOrderSound =
                            new MediaPlayerInfo(3,
                                    "have_force_order.mp3",
                                    1, orderId);
                    MediaQueuePlayer.getInstance().enqueue(forcedOrderSound);
                    break;
                case 9:
                    MediaPlayerInfo assignedOrderSound =
                            new MediaPlayerInfo(2,
                                    "have_systemassigned_order.mp3",
                                    1, orderId);
                    MediaQueuePlayer.getInstance().enqueue(assignedOrderSound);
                    break;
                case 12:
                    MediaPlayerInfo cancelledOrderSound =
                            new MediaPlayerInfo(3,
                                    "order_cancelled.mp3",
                                    1, orderId);
                    MediaQueuePlayer.getInstance().enqueue(cancelledOrderSound);
                    break;
                default:
                    break;
            }
        }

        private void saveSystemMsg(int notifyType, PushMsg push) {
            SystemMsgBuilder builder = SystemMsgBuilderFactory.createBuilder(notifyType);
            // Notify types without a builder, and pushes the builder turns into null, are skipped
            // silently. Nothing is stored for them.
            if (builder == null) {
                return;
            }
            SystemMsg msg = builder.build(push);
            if (msg == null) {
                return;
            }
            // A new SystemMsgManager is made for each save, and its UnreadSysMsgCallback listener
            // holds this dispatcher.
            SystemMsgManager manager = new SystemMsgManager();
            manager.setUpdateListener(new UnreadSysMsgCallback(this));
            manager.update(msg);
        }

        void notifyOrderReceived(OrderNewPushMsg msg, boolean cacheOrder) {
            // true adds the order id to UnreadOrderCache, and false posts ReadFlag(true) instead.
            // OrderHolder with the push is posted in both cases.
            if (cacheOrder) {
                UnreadOrderCache.getInstance().addOrder(msg.getCustomParams().getOrderId());
            } else {
                ReadFlag flag = new ReadFlag(true);
                EventBus.getDefault().post(flag);
            }
            EventBus.getDefault().post(new OrderHolder(msg));
        }

        private void showOrderReceivedPopup(OrderNewPushMsg orderMsg) {
            Logger.info("starting order received activity");
            BaseApplication application = DriverApplication.getAppDelegate();
            PopupWindowBean<OrderNewPushMsg> newOrderBean = new PopupWindowBean<>();
            newOrderBean.setPanelType(PanelType.TYPE_ORDER_RECEIVED);
            newOrderBean.setContentData(orderMsg);
            // Records the order push as the head of the gate only when nothing is queued, like the
            // other popup helpers.
            if (pendingMsgs.size() == 0) {
                pendingMsgs.add(orderMsg);
            }
            MultistagePopupWindowActivity.launchWithoutReplace(application, newOrderBean);
        }

        void openOrderFlow(String orderId, @OrderFlowActivity.OrderMode int mode) {
            OrderFlowActivity.startWithMode(DriverApplication.getAppDelegate(), orderId, mode);
        }
        /**
         * 显示系统分派订单弹窗
         */
        private void showOrderPending(PushMsg msg) {
            BaseApplication application = DriverApplication.getAppDelegate();
            PopupWindowBean<Void> bean = new PopupWindowBean<>();
            bean.setPanelType(PanelType.TYPE_SYSTEM_ASSIGNMENT);
            if (pendingMsgs.size() == 0) {
                pendingMsgs.add(msg);
            }
            MultistagePopupWindowActivity.launchWithoutReplace(application, bean);
        }

        /**
         * Builds a notice from the service type name and the booking time in short form. Unlike
         * the other popup helpers, it opens with MultistagePopupWindowActivity.launch, not
         * launchWithoutReplace.
         */
        void showCustomerServicePopup(OrderNewPushMsg newOrderMsg, PushMsg pushMsg) {
            String content = "有新的客服指定司机订单，" + newOrderMsg.getCustomParams().getServiceTypeName()
                    + "，用车时间" + DateFormatUtil.toShortTime(newOrderMsg.getCustomParams().getBookTime())
                    + "，请在已接订单列表中查看。";
            BaseApplication application = DriverApplication.getAppDelegate();
            PopupWindowBean<String> bean = new PopupWindowBean<>();
            bean.setPanelType(PanelType.TYPE_CRM_ASSIGNED);
            bean.setContentData(content);
            if (pendingMsgs.size() == 0) {
                pendingMsgs.add(pushMsg);
            }
            MultistagePopupWindowActivity.launch(application, bean);
        }

        void addOrderToQueue(OrderNewPushMsg notification) {
            AssignOrderCache cache = AssignOrderCache.getInstance();
            cache.add(notification);
        }

        private void removeOrderAndNotify(String orderId) {
            AssignOrderCache cache = AssignOrderCache.getInstance();
            cache.removeOrder(orderId);
            // When at least one order is left, open assignment popups are told to refresh. When
            // the cache is empty, it is cleared and every data key of every TYPE_SYSTEM_ASSIGNMENT
            // popup is removed through removePopupAt.
            if (cache.size() >= 1) {
                EventBus.getDefault().post(new AssignOrderCacheChangedEvent());
            } else {
                AssignOrderCache.getInstance().clear();
                List<SameTypeSinglePopupWindowInfo> infos
                        = ApiRegistry.getApi(PopupApi.class)
                        .getSameTypePopups(PanelType.TYPE_SYSTEM_ASSIGNMENT);
                if (infos == null || infos.isEmpty()) {
                    return;
                }
                for (int i = 0; i < infos.size(); i++) {
                    final MultistagePopupWindowActivity activity = infos.get(i).getActivity();
                    Set<Integer> keys = infos.get(i).getDatas().keySet();
                    for (Integer key : keys) {
                        activity.removePopupAt(key);
                    }
                }
            }
        }

        void dismissOrderPopups() {
            final PopupApi popupApi = ApiRegistry.getApi(PopupApi.class);
            List<SameTypeSinglePopupWindowInfo> infos
                    = popupApi.getSameTypePopups(PanelType.TYPE_ORDER_RECEIVED);
            // A null or empty popup list means there is nothing to close.
            if (infos == null || infos.isEmpty()) {
                return;
            }
            for (int i = 0; i < infos.size(); i++) {
                MultistagePopupWindowActivity activity = infos.get(i).getActivity();
                Set<Integer> keys = infos.get(i).getDatas().keySet();
                // Each popup entry's data keys are the positions given to removePopupAt on its
                // activity, so every order-received panel is removed.
                for (Integer key : keys) {
                    activity.removePopupAt(key);

                }
            }
        }

        private void stopOrderSound(String orderId) {
            MediaQueuePlayer.getInstance().cancelOrder(orderId);
        }

        private void postOrderDecline(String orderId) {
            EventBus.getDefault().post(new OrderDeclineEvent(orderId));
        }

    }

    /**
     * Static, so the gate is shared by every PushDispatcher and can be reached from its static
     * popup helpers. The head is the message whose popup is showing; entries after it are pushes
     * waiting for the next DispatchPushMsgEvent.
     */
    private static List<PushMsg> pendingMsgs = new ArrayList<>();
}
