/*
 * Owns one tagged binary socket and turns each incoming frame into an app message. The frame is
 * parsed as a protobuf BaseResponse, and a parser is chosen from a map keyed by response type.
 * Certain result codes post a logout event, and then every registered listener receives the
 * message. Open and close are both posted to the event bus on the main looper through
 * MainThreadHandler and fanned out to listeners, while a socket error only calls onReconnect. On
 * connect, an authentication request is sent when a token is stored, and create must run before
 * getInstance returns a manager.
 */
package com.quavivia.driver.websocket;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.weltario.network.socket.ConnectedCallback;
import com.weltario.network.socket.TaggedWebSocketService;
import com.quavivia.driver.DriverApplication;
import com.quavivia.driver.activity.user.LoginActivity;
import com.quavivia.driver.model.event.LogoutEvent;
import com.quavivia.driver.model.event.WebSocketCloseEvent;
import com.quavivia.driver.model.event.WebSocketOpenEvent;
import com.quavivia.driver.proto.DriverService.BaseRequest;
import com.quavivia.driver.proto.DriverService.BaseResponse;
import com.quavivia.driver.websocket.handler.AbnormalReportConfirmParser;
import com.quavivia.driver.websocket.handler.AbnormalReportItemsParser;
import com.quavivia.driver.websocket.handler.AbnormalReportShowParser;
import com.quavivia.driver.websocket.handler.AnnouceBombResponseParser;
import com.quavivia.driver.websocket.handler.AnnouceHistoryResponseParser;
import com.quavivia.driver.websocket.handler.AnnouceListResponseParser;
import com.quavivia.driver.websocket.handler.AppFileUploadResponseParser;
import com.quavivia.driver.websocket.handler.ApplyChangeResponseParser;
import com.quavivia.driver.websocket.handler.AuthenticationCheckResponseParser;
import com.quavivia.driver.websocket.handler.CarArriveResponseParser;
import com.quavivia.driver.websocket.handler.CarDepartResponseParser;
import com.quavivia.driver.websocket.handler.ChangePwdResponseParser;
import com.quavivia.driver.websocket.handler.ChannelCloseResponseParser;
import com.quavivia.driver.websocket.handler.CheckCodeResponseParser;
import com.quavivia.driver.websocket.handler.CheckPhoneResponseParser;
import com.quavivia.driver.websocket.handler.CheckUpdateVersionResponseParser;
import com.quavivia.driver.websocket.handler.CommonlyUsedAddressCreateResponseParser;
import com.quavivia.driver.websocket.handler.CommonlyUsedAddressListResponseParser;
import com.quavivia.driver.websocket.handler.CompleteServiceResponseParser;
import com.quavivia.driver.websocket.handler.ConfirmResponseParser;
import com.quavivia.driver.websocket.handler.DeclineResponseParser;
import com.quavivia.driver.websocket.handler.DevicefingerResponsParser;
import com.quavivia.driver.websocket.handler.DriverAcceptOrderSettingResponseParser;
import com.quavivia.driver.websocket.handler.DutyOffResponseParser;
import com.quavivia.driver.websocket.handler.DutyOnResponseParser;
import com.quavivia.driver.websocket.handler.FacePayResponseParser;
import com.quavivia.driver.websocket.handler.ForcePayResponseParser;
import com.quavivia.driver.websocket.handler.ForgetPwdResponseParser;
import com.quavivia.driver.websocket.handler.HistoryResponseParser;
import com.quavivia.driver.websocket.handler.IMUpdateResponseParser;
import com.quavivia.driver.websocket.handler.InServiceResponseParser;
import com.quavivia.driver.websocket.handler.InitResponseParser;
import com.quavivia.driver.websocket.handler.LineListResponseParser;
import com.quavivia.driver.websocket.handler.LoginResponseParser;
import com.quavivia.driver.websocket.handler.LogoutResponseParser;
import com.quavivia.driver.websocket.handler.OnlineTimeResponseParser;
import com.quavivia.driver.websocket.handler.OrderInIMResponseParser;
import com.quavivia.driver.websocket.handler.OrderTakenRecordResponseParser;
import com.quavivia.driver.websocket.handler.PayResponseParser;
import com.quavivia.driver.websocket.handler.PendingResponseParser;
import com.quavivia.driver.websocket.handler.PushMsgConfirmResponseParser;
import com.quavivia.driver.websocket.handler.ReceivedResponseParser;
import com.quavivia.driver.websocket.handler.ResponseParser;
import com.quavivia.driver.websocket.handler.RouteAddResponseParser;
import com.quavivia.driver.websocket.handler.RouteDetailResponseParser;
import com.quavivia.driver.websocket.handler.RouteListResponseParser;
import com.quavivia.driver.websocket.handler.RouteOperateResponseParser;
import com.quavivia.driver.websocket.handler.ShowResponseParser;
import com.quavivia.driver.websocket.handler.StatisticsResponseParser;
import com.quavivia.driver.websocket.handler.SwitchBussinessResponseParser;
import com.quavivia.driver.websocket.handler.TakenResponseParser;
import com.quavivia.driver.websocket.handler.WalletFinanceDetailParser;
import com.quavivia.driver.websocket.handler.WalletFinanceListParser;
import com.quavivia.driver.websocket.handler.WalletFinanceParser;
import com.quavivia.driver.websocket.handler.WalletPersonalParser;
import com.quavivia.driver.websocket.handler.WalletUpdateDriverInfoParser;
import com.quavivia.driver.websocket.handler.WalletWithdrawApplyParser;
import com.quavivia.driver.websocket.handler.WalletWithdrawListParser;
import com.quavivia.driver.websocket.handler.WalletYunProtocalParser;
import com.quavivia.driver.websocket.message.Message;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class WebSocketManager implements ConnectedCallback, com.weltario.network.socket.WebSocketListener {

    /**
     * Null until create is called; each create replaces it with a new manager and socket.
     */
    private static WebSocketManager instance;

    /**
     * One event object per kind is reused for every open and close post; both carry the same tag
     * string the constructor passes to the socket.
     */
    private static final WebSocketOpenEvent openEvent = new WebSocketOpenEvent("api");
    private static final WebSocketCloseEvent closeEvent = new WebSocketCloseEvent("api");

    /**
     * Walked by every notify and dispatch loop below, and each loop iterates the snapshot taken
     * when it starts.
     */
    private List<WebSocketListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Filled by registerParsers in the constructor and only read afterwards in onMessage; a
     * response type with no entry makes onMessage log and drop the frame.
     */
    private Map<BaseResponse.ResponseType, ResponseParser> parsers = new HashMap<>();
    /**
     * Bound to the main looper, so everything queued through postToMainThread reaches the event
     * bus on the UI thread.
     */
    private Handler handler;

    private TaggedWebSocketService socket;


    /**
     * The handler and parser map are ready before the socket is created and this manager is
     * registered on it, so callbacks delivered after registration find both set up.
     */
    private WebSocketManager(String wsURL, int hearBeatCheckSecond) {
        handler = new MainThreadHandler(this, Looper.getMainLooper());
        registerParsers();
        socket = TaggedWebSocketService.create(wsURL, hearBeatCheckSecond, "api");
        socket.setListener(this);
        socket.setConnectedCallback(this);
    }

    /**
     * Returns null if create has not run yet, so callers must call create first.
     */
    public static WebSocketManager getInstance() {
        return instance;
    }

    /**
     * Each call builds a fresh handler, parser map and socket and replaces the previous static
     * reference.
     */
    public static void create(String wsURL, int hearBeatCheckSecond) {
        instance = new WebSocketManager(wsURL, hearBeatCheckSecond);
    }

    /**
     * Maps each response type to the parser that turns it into a Message; supporting a new
     * response type means adding one put here, or onMessage will log it as unknown.
     */
    private void registerParsers() {
        parsers.put(BaseResponse.ResponseType.InitResponse, new InitResponseParser());
        parsers.put(BaseResponse.ResponseType.CheckCodeResponse, new CheckCodeResponseParser());
        parsers.put(BaseResponse.ResponseType.LoginResponse, new LoginResponseParser());
        parsers.put(BaseResponse.ResponseType.LogoutResponse, new LogoutResponseParser());
        parsers.put(BaseResponse.ResponseType.DutyOnResponse, new DutyOnResponseParser());
        parsers.put(BaseResponse.ResponseType.DutyOffResponse, new DutyOffResponseParser());
        parsers.put(BaseResponse.ResponseType.ReceivedResponse, new ReceivedResponseParser());
        parsers.put(BaseResponse.ResponseType.TakenResponse, new TakenResponseParser());
        parsers.put(BaseResponse.ResponseType.PendingResponse, new PendingResponseParser());
        parsers.put(BaseResponse.ResponseType.ShowResponse, new ShowResponseParser());
        parsers.put(BaseResponse.ResponseType.PushMsgConfirmResponse, new PushMsgConfirmResponseParser());
        parsers.put(BaseResponse.ResponseType.ForgetPwdResponse, new ForgetPwdResponseParser());

        parsers.put(BaseResponse.ResponseType.CarResponse, new CarDepartResponseParser());
        parsers.put(BaseResponse.ResponseType.ArriveResponse, new CarArriveResponseParser());
        parsers.put(BaseResponse.ResponseType.StartResponse, new InServiceResponseParser());
        parsers.put(BaseResponse.ResponseType.CompleteResponse, new CompleteServiceResponseParser());
        parsers.put(BaseResponse.ResponseType.DeclineResponse, new DeclineResponseParser());
        parsers.put(BaseResponse.ResponseType.HistoryOrdersResponse, new HistoryResponseParser());
        parsers.put(BaseResponse.ResponseType.PayResponse, new PayResponseParser());
        parsers.put(BaseResponse.ResponseType.ConfirmResponse, new ConfirmResponseParser());
        parsers.put(BaseResponse.ResponseType.ForcePayResponse, new ForcePayResponseParser());
        parsers.put(BaseResponse.ResponseType.CheckUpdateVersionResponse, new CheckUpdateVersionResponseParser());
        parsers.put(BaseResponse.ResponseType.AuthenticationCheckResponse, new AuthenticationCheckResponseParser());
        parsers.put(BaseResponse.ResponseType.FacePayResponse, new FacePayResponseParser());
        parsers.put(BaseResponse.ResponseType.ChangePwdResponse, new ChangePwdResponseParser());
        parsers.put(BaseResponse.ResponseType.ChannelCloseResponse, new ChannelCloseResponseParser());
        parsers.put(BaseResponse.ResponseType.IMUpdateResponse, new IMUpdateResponseParser());
        parsers.put(BaseResponse.ResponseType.OrderInIMResponse, new OrderInIMResponseParser());
        parsers.put(BaseResponse.ResponseType.DeviceRecordResponse, new DevicefingerResponsParser());
        parsers.put(BaseResponse.ResponseType.AnnouceListResponse, new AnnouceListResponseParser());
        parsers.put(BaseResponse.ResponseType.AnnouceBombResponse, new AnnouceBombResponseParser());
        parsers.put(BaseResponse.ResponseType.AnnouceHistoryResponse, new AnnouceHistoryResponseParser());

      parsers.put(BaseResponse.ResponseType.CommonlyUsedAddressListResponse, new CommonlyUsedAddressListResponseParser());
      parsers.put(BaseResponse.ResponseType.CommonlyUsedAddressCreateResponse, new CommonlyUsedAddressCreateResponseParser());


        parsers.put(BaseResponse.ResponseType.OnlineTimeResponse, new OnlineTimeResponseParser());
        parsers.put(BaseResponse.ResponseType.StatisticsResponse, new StatisticsResponseParser());
        parsers.put(BaseResponse.ResponseType.SwitchBusinessResponse, new SwitchBussinessResponseParser());
        parsers.put(BaseResponse.ResponseType.AppFileUploadResponse, new AppFileUploadResponseParser());
        parsers.put(BaseResponse.ResponseType.OrderTakenRecordResponse, new OrderTakenRecordResponseParser());
        parsers.put(BaseResponse.ResponseType.RouteListResponse, new RouteListResponseParser());
        parsers.put(BaseResponse.ResponseType.LineListResponse, new LineListResponseParser());
        parsers.put(BaseResponse.ResponseType.RouteAddResponse, new RouteAddResponseParser());
        parsers.put(BaseResponse.ResponseType.RouteDetailResponse, new RouteDetailResponseParser());
        parsers.put(BaseResponse.ResponseType.RouteOperateResponse, new RouteOperateResponseParser());

        parsers.put(BaseResponse.ResponseType.OnlineTimeResponse, new OnlineTimeResponseParser());
        parsers.put(BaseResponse.ResponseType.StatisticsResponse, new StatisticsResponseParser());
        parsers.put(BaseResponse.ResponseType.SwitchBusinessResponse, new SwitchBussinessResponseParser());
        parsers.put(BaseResponse.ResponseType.AppFileUploadResponse, new AppFileUploadResponseParser());
        parsers.put(BaseResponse.ResponseType.OrderTakenRecordResponse, new OrderTakenRecordResponseParser());

        parsers.put(BaseResponse.ResponseType.ApplyChangeResponse, new ApplyChangeResponseParser());

        parsers.put(BaseResponse.ResponseType.WalletFinanceListResponse, new WalletFinanceListParser());
        parsers.put(BaseResponse.ResponseType.WalletPersonalResponse, new WalletPersonalParser());
        parsers.put(BaseResponse.ResponseType.WalletFinanceResponse, new WalletFinanceParser());
        parsers.put(BaseResponse.ResponseType.WalletWithdrawListResponse, new WalletWithdrawListParser());
        parsers.put(BaseResponse.ResponseType.WalletWithdrawApplyResponse, new WalletWithdrawApplyParser());
      parsers.put(BaseResponse.ResponseType.WalletFinanceDetailResponse, new WalletFinanceDetailParser());
      parsers.put(BaseResponse.ResponseType.WalletYunProtocalResponse, new WalletYunProtocalParser());
      parsers.put(BaseResponse.ResponseType.WalletUpdateDriverInfoResponse, new WalletUpdateDriverInfoParser());

        parsers.put(BaseResponse.ResponseType.AbnormalReportItemsResponse, new AbnormalReportItemsParser());
        parsers.put(BaseResponse.ResponseType.AbnormalReportShowResponse, new AbnormalReportShowParser());
        parsers.put(BaseResponse.ResponseType.AbnormalReportConfirmResponse, new AbnormalReportConfirmParser());

        parsers.put(BaseResponse.ResponseType.DriverAcceptOrderSettingResponse, new DriverAcceptOrderSettingResponseParser());

      parsers.put(BaseResponse.ResponseType.CheckPhoneResponse, new CheckPhoneResponseParser());
      }

    /**
     * message must not be null, since its length is read for the log before sending; the result is
     * whatever the socket's send returns.
     */
    public boolean send(byte[] message) {
        Logger.info("send message " + message.length);
        return socket.send(message);
    }

    /**
     * Starts the socket's worker thread; false if it is already running.
     */
    public boolean start() {
        return socket.start();
    }

    public boolean isConnected() {
        return socket.isConnected();
    }

    /**
     * Same check as isConnected, so open here simply means connected.
     */
    public boolean isOpen() {
        return socket.isConnected();
    }

    public boolean stop() {
        return socket.stop();
    }

    /**
     * Always the opposite of isConnected and isOpen.
     */
    public boolean isClosed() {
        return !socket.isConnected();
    }

    /**
     * A copy-on-write list, so a listener added while a frame is dispatched on the socket thread
     * does not break that dispatch. Adding the same listener twice makes it fire twice. Remove drops
     * only the first match.
     */
    public void addListener(WebSocketListener listener) {
        listeners.add(listener);
    }

    public void removeListener(WebSocketListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onOpen() {
        // Called by the socket when the connection opens; the handshake is not sent here but from
        // onConnected.
        notifyOpened();
    }

    /**
     * Wraps o as the obj of a message with what 0. MainThreadHandler later posts it to the default
     * event bus on the main looper, so this call returns before any bus subscriber runs.
     */
    private void postToMainThread(Object o) {
        handler.obtainMessage(0, o).sendToTarget();
    }

    private void notifyOpened() {
        // The bus event is only queued here, while the listeners below are called directly on the
        // current thread, so they may run before bus subscribers see the open event.
        postToMainThread(openEvent);

        for (WebSocketListener listener : listeners) {
            listener.onOpen();
        }
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        try {
            BaseResponse baseResponse = BaseResponse.parseFrom(bytes.array());
            ResponseParser parser = parsers.get(baseResponse.getResponseType());

            Logger.info("onMessage baseResponse " + baseResponse.getResponseType() + " code " + baseResponse.getCode() + " msg " + baseResponse.getMsg());
            if (parser == null) {
                Logger.error("unknown response parser");
                return;
            }

            // Internal handling runs first, so any logout event is queued before listeners see the
            // same message; listeners still receive the message when a logout was posted.
            Message msg = parser.parseResponse(baseResponse);
            handleInternalMessage(msg);
            dispatchMessage(msg);
        } catch (InvalidProtocolBufferException e) {
            Logger.error("BaseResponse.parseFrom", e);
        }
    }

    /**
     * Checks the parsed result code for session-ending values and, unless the login screen is in
     * front, posts a LogoutEvent for the current activity to the main thread. Any other code
     * changes nothing.
     */
    private void handleInternalMessage(Message msg) {
        int code = msg.getCode();
        Logger.info("handleInternalMessage-->code:" + code + " , msg:" + msg.getMsg() + " ,request type:" + msg.getRequestType());

        Activity currentActivity = DriverApplication.getInstance().getCurrentActivity();

        // While the login screen is the current activity, no code triggers a logout event.
        if (currentActivity instanceof LoginActivity) {
            return;
        }

        // these response codes force a logout
        if (code == -11 || code == -28 || code == -29 || code == -30 ||
                code == -31 || code == 101 || code == -6) {
            // Example: code -6 posts LogoutEvent(currentActivity, false) and returns; the only
            // difference from code 105 below is the second argument.
            postToMainThread(new LogoutEvent(currentActivity, false));
            return;
        }

        // Code 105 also posts a logout, but with the flag set to true. Any other code, including
        // 0, falls through without effect.
        if (code == 105) {
            postToMainThread(new LogoutEvent(currentActivity, true));
            return;
        }
    }

    /**
     * Runs synchronously on the thread that delivered the frame, so a listener that needs the UI
     * thread has to switch to it itself.
     */
    private void dispatchMessage(Message msg) {
        for (WebSocketListener listener : listeners) {
            listener.onMessage(msg);
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        notifyClosed();
    }

    private void notifyClosed() {
        // As in notifyOpened, the bus event is queued to the main looper while the listeners below
        // are called directly.
        postToMainThread(closeEvent);

        for (WebSocketListener listener : listeners) {
            listener.onClose();
        }
    }

    @Override
    public void onError() {
        notifyReconnect();
    }

    private void notifyReconnect() {
        for (WebSocketListener listener : listeners) {
            listener.onReconnect();
        }
    }

    /**
     * Builds an AuthenticationCheckRequest with a fixed version string and whatever token and user
     * id the session holds. A null or empty token or user id is not set on the builder at all.
     */
    private void sendHandshake() {
        Logger.info("send handshake message");
        BaseRequest.Builder builder = BaseRequest.newBuilder();
        builder.setRequestType(BaseRequest.RequestType.AuthenticationCheckRequest);
        builder.setVersion("1.9.7");

        UserSession session = UserSession.getInstance();

        String token = session.getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.setToken(token);
        }

        String userId = session.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            builder.setUserId(userId);
        }

        // Goes through send, so the request is logged and the boolean result is discarded.
        send(builder.build().toByteArray());
    }

    @Override
    public void onConnected() {
        Logger.info("start handshake pendingHandshake");

        String token = UserSession.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            sendHandshake();
        }
    }
}
