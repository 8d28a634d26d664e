/*
 * Stand-in backend for the driver app: a plain WebSocket server on localhost that serves the app's
 * "api" socket (/api) and its location socket (/lbs) on one port. Every frame is a protobuf
 * DriverService.BaseRequest; every reply is a BaseResponse whose body is the XResponse.response
 * extension, computed from the request and this server's state (drivers from stubserver/data.txt,
 * sessions, duty, orders and their status flow, fees, history, statistics, announcements, wallet,
 * car-sharing routes) and sent about 20 ms later. Pushes are PushMsgConfirmResponse frames; the app
 * acks them with PushMsgConfirmRequest, which gets no reply.
 *
 * Start: mvn -q test-compile exec:java@server (port: -Dstubserver.port=8086). An operator types
 * commands on stdin (see HELP); tests use the same operations in-process: new StubServer(port).start().
 * Its HTTP side (CarPoolHttp) starts with it, on port + 1.
 */
package com.quavivia.driver.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.Message;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.proto.DriverService.*;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StubServer extends WebSocketServer {

    public static final int DEFAULT_PORT = 8086;
    static final long REPLY_DELAY_MS = 20;
    /** The key and IV of the app's CryptoUtil.encrypt, which the app applies to passwords. */
    static final String PASSWORD_KEY = "PLACEHOLDER_AES_KEY_0123456789AB";
    static final int CODE_TOKEN_INVALID = -6, CODE_ORDER_GONE = -14, CODE_ELSEWHERE = 105, CODE_BAD_STATE = -20,
            CODE_BAD_LOGIN = -3, CODE_NO_USER = -4, CODE_BAD_INPUT = -5, CODE_UNSUPPORTED = -100;

    /** An error reply: a non-zero code and the message that the app shows. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Announce {
        int id;
        String title, typeName, startTime;
        boolean bomb;
    }

    private final ExtensionRegistry registry = ExtensionRegistry.newInstance();
    private final ScheduledExecutorService out = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-server-out");
        t.setDaemon(true);
        return t;
    });
    private final CountDownLatch started = new CountDownLatch(1);
    private volatile Exception startError;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    final Object lock = new Object();
    final Map<String, Driver> drivers = new LinkedHashMap<>();
    final Map<String, Order.Place> places = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<String[]> lines = new ArrayList<>(), reportItems = new ArrayList<>(), reassignTypes = new ArrayList<>();
    final List<Announce> announces = new ArrayList<>();
    final Map<String, Boolean> pushAcks = new LinkedHashMap<>();
    final Map<String, List<byte[]>> outbox = new HashMap<>();
    final Map<String, String> devices = new HashMap<>();
    /** Uploaded files by name (/uploads/phone/type/n): the params and the attachment as received. */
    final Map<String, String> files = new LinkedHashMap<>();
    /** Photos sent through applyChange (type 4) by path (/uploads/phone/pic/n.jpg), which the HTTP side serves. */
    final Map<String, byte[]> photos = new HashMap<>();
    String latestVersion = "", updateUrl = "";
    boolean forceUpdate;
    /** App packages that the HTTP side serves at /download/name. */
    final Map<String, byte[]> downloads = new HashMap<>();
    private CarPoolHttp http;
    int nextOrder = 100001, nextMsg = 1, nextSerial = 1, nextRoute = 1, nextUpload = 1;

    public StubServer(int port) {
        super(new InetSocketAddress("localhost", port));
        setReuseAddr(true);
        DriverService.registerAllExtensions(registry);
        load(StubServer.class.getResourceAsStream("/stubserver/data.txt"));
    }

    /** The port set by the system property stubserver.port, else 8086. */
    public static int configuredPort() {
        return Integer.getInteger("stubserver.port", DEFAULT_PORT);
    }

    private void load(InputStream in) {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                if (line.isBlank() || line.startsWith("#")) continue;
                String[] f = line.split("\\|", -1);
                switch (f[0]) {
                    case "driver":
                        drivers.put(f[1], new Driver(f[1], f[2], f[3], f[4], f[5], f[6]));
                        break;
                    case "place":
                        places.put(f[1], new Order.Place(f[1], f[2], Double.parseDouble(f[3]), Double.parseDouble(f[4])));
                        break;
                    case "line":
                        lines.add(f);
                        break;
                    case "report":
                        reportItems.add(f);
                        break;
                    case "reassign":
                        reassignTypes.add(f);
                        break;
                    case "announce":
                        addAnnouncement(f[1], f[2], "1".equals(f[3]));
                        break;
                    case "version":
                        latestVersion = f[1];
                        updateUrl = f[2];
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("stubserver/data.txt: " + e, e);
        }
    }

    // ---------------------------------------------------------------- socket

    /** Starts the server and waits until its port is bound; throws if it cannot be bound. */
    @Override
    public void start() {
        // Unlike WebSocketServer.start, which only launches the server thread and returns, this
        // override blocks until onStart or a startup onError releases the latch. It then throws if
        // binding failed, and only after that starts the HTTP side on the next port. If neither
        // callback arrives within 10 seconds, it goes on as if the bind had succeeded.
        super.start();
        try {
            started.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (startError != null) throw new IllegalStateException("stub server on port " + getPort() + ": " + startError, startError);
        try {
            http = new CarPoolHttp(this, getPort() + 1);
        } catch (IOException e) {
            throw new IllegalStateException("stub server's http on port " + (getPort() + 1) + ": " + e, e);
        }
        http.start();
    }

    @Override
    public void onStart() {
        log("listening on ws://localhost:" + getPort() + "/api and /lbs");
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        if (!path.startsWith("/api") && !path.startsWith("/lbs")) {
            conn.close(1008, "unknown path " + path);
            return;
        }
        conn.setAttachment(path);
        log("open " + path + " from " + conn.getRemoteSocketAddress());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (lock) {
            for (Driver d : drivers.values()) if (d.conn == conn) d.conn = null;
        }
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        // Text frames are not part of the protocol.
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer bytes) {
        BaseRequest req;
        try {
            req = BaseRequest.parseFrom(bytes, registry);
        } catch (Exception e) {
            log("bad frame: " + e);
            return;
        }
        BaseResponse res;
        synchronized (lock) {
            res = handle(conn, req);
        }
        if (res != null) send(conn, res.toByteArray());
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        log("error: " + ex);
        if (conn == null && started.getCount() > 0) {
            startError = ex;
            started.countDown();
        }
    }

    private void send(WebSocket conn, byte[] frame) {
        out.schedule(() -> {
            if (conn.isOpen()) conn.send(frame);
        }, REPLY_DELAY_MS, TimeUnit.MILLISECONDS);
    }

    /** A reply frame: the response type named like the request, the code, and when code is 0 the body extension. */
    static BaseResponse frame(String responseName, int code, String msg, Message body) {
        BaseResponse.Builder b = BaseResponse.newBuilder()
                .setResponseType(BaseResponse.ResponseType.valueOf(responseName))
                .setCode(code).setMsg(msg == null ? "" : msg)
                .setMsgFrom(code == 0 && body instanceof PushMsgConfirmResponse
                        ? BaseResponse.MsgFrom.Push : BaseResponse.MsgFrom.Reply);
        if (body != null) {
            Descriptors.Descriptor type = DriverService.getDescriptor().findMessageTypeByName(responseName);
            b.setField(type.getExtensions().get(0), body);
        }
        return b.build();
    }

    BaseResponse handle(WebSocket conn, BaseRequest req) {
        String name = req.getRequestType().name().replace("Request", "Response");
        try {
            Message body = answer(conn, req);
            return body == null ? null : frame(name, 0, "", body);
        } catch (Fail f) {
            log(req.getRequestType() + " from " + req.getUserId() + ": " + f.code + " " + f.getMessage());
            return frame(name, f.code, f.getMessage(), null);
        }
    }

    // ---------------------------------------------------------------- requests

    private Message answer(WebSocket conn, BaseRequest req) {
        switch (req.getRequestType()) {
            case InitRequest:
                return InitResponse.newBuilder().setResult(InitResponse.Result.newBuilder()).build();
            case LoginRequest:
                return login(conn, req.getExtension(LoginRequest.request));
            case CheckPhoneRequest:
                return checkPhone(req);
            case CheckCodeRequest:
                return checkCode(req.getExtension(CheckCodeRequest.request).getUsername());
            case ForgetPwdRequest:
                return forgetPwd(req.getExtension(ForgetPwdRequest.request));
            case CheckUpdateVersionRequest: {
                boolean old = compareVersions(req.getVersion(), latestVersion) < 0;
                return CheckUpdateVersionResponse.newBuilder().setResult(CheckUpdateVersionResponse.Result.newBuilder()
                        .setInfo(CheckUpdateVersionResponse.Result.CheckUpdateVersion_Info.newBuilder()
                                .setForceUpdate(old && forceUpdate ? 1 : 0).setUpdateUrl(old ? updateUrl : "")
                                .setDescription(old ? "新版本 " + latestVersion : "已是最新版本"))).build();
            }
            case DeviceRecordRequest: {
                DeviceRecordRequest r = req.getExtension(DeviceRecordRequest.request);
                devices.put(req.getUserId(), r.getModel() + " " + r.getOsVersion() + " " + r.getAppVersion());
                return DeviceRecordResponse.newBuilder().setResult(DeviceRecordResponse.Result.newBuilder()).build();
            }
            case AppFileUploadRequest:
                return upload(req);
            case TrackUploadRequest:
                return track(req);
            case PushMsgConfirmRequest:
                if (pushAcks.containsKey(req.getMsgId())) pushAcks.put(req.getMsgId(), true);
                return null;
            default:
                return answerDriver(me(conn, req), req);
        }
    }

    /** The driver whose token the request carries; binds the connection to it for pushes. */
    private Driver me(WebSocket conn, BaseRequest req) {
        for (Driver d : drivers.values()) {
            if (d.token != null && d.token.equals(req.getToken())) {
                bind(d, conn);
                return d;
            }
        }
        throw new Fail(CODE_TOKEN_INVALID, "登录已失效，请重新登录");
    }

    /** Makes conn the driver's push channel (api sockets only) and delivers the pushes that waited. */
    private void bind(Driver d, WebSocket conn) {
        if (d.conn == conn || conn == null || !String.valueOf((Object) conn.getAttachment()).startsWith("/api")) return;
        d.conn = conn;
        List<byte[]> queued = outbox.remove(d.phone);
        if (queued != null) for (byte[] f : queued) send(conn, f);
    }

    private Message answerDriver(Driver d, BaseRequest req) {
        switch (req.getRequestType()) {
            case AuthenticationCheckRequest:
                return AuthenticationCheckResponse.newBuilder().setResult(AuthenticationCheckResponse.Result.newBuilder()).build();
            case ChangePwdRequest: {
                ChangePwdRequest r = req.getExtension(ChangePwdRequest.request);
                if (!d.password.equals(decrypt(r.getOldPassword()))) throw new Fail(CODE_BAD_LOGIN, "原密码错误");
                String pwd = decrypt(r.getPassword());
                if (pwd == null || pwd.length() < 6) throw new Fail(CODE_BAD_INPUT, "新密码至少6位");
                d.password = pwd;
                return ChangePwdResponse.newBuilder().setResult(ChangePwdResponse.Result.newBuilder()).build();
            }
            case DutyOnRequest:
            case DutyOffRequest: {
                boolean on = req.getRequestType() == BaseRequest.RequestType.DutyOnRequest;
                d.setDuty(on ? 1 : 2);
                if (on) {
                    DutyOnRequest r = req.getExtension(DutyOnRequest.request);
                    where(d, r.getLatitude(), r.getLongitude());
                    return DutyOnResponse.newBuilder().setResult(DutyOnResponse.Result.newBuilder()
                            .setDutyOnInfo(DutyOnResponse.Result.DutyOn_info.newBuilder().setUserid(d.phone))).build();
                }
                return DutyOffResponse.newBuilder().setResult(DutyOffResponse.Result.newBuilder().setUserId(d.phone)).build();
            }
            case LogoutRequest:
                d.setDuty(2);
                d.token = null;
                d.conn = null;
                return LogoutResponse.newBuilder().setResult(LogoutResponse.Result.newBuilder().setUserId(d.phone)).build();
            case OnlineTimeRequest:
                return OnlineTimeResponse.newBuilder().setResult(OnlineTimeResponse.Result.newBuilder()
                        .setOnlineTime((int) d.onlineSeconds())).build();
            case PendingRequest: {
                PendingRequest r = req.getExtension(PendingRequest.request);
                where(d, r.getLatitude(), r.getLongitude());
                PendingResponse.Result.Builder b = PendingResponse.Result.newBuilder();
                if (d.duty == 1) for (Order o : orders.values()) if (offered(o, d)) b.addOrderList(pendingItem(o));
                return PendingResponse.newBuilder().setResult(b).build();
            }
            case ReceivedRequest: {
                int page = parseInt(req.getExtension(ReceivedRequest.request).getOffset());
                ReceivedResponse.Result.Builder b = ReceivedResponse.Result.newBuilder();
                for (Order o : page(mine(d, Order::running), page, 30)) b.addOrderList(receivedItem(o));
                return ReceivedResponse.newBuilder().setResult(b).build();
            }
            case HistoryOrdersRequest: {
                HistoryOrdersRequest r = req.getExtension(HistoryOrdersRequest.request);
                int stat = r.getOrderStat();
                // Tabs: 0 all, 1 finished (paid), 2 cancelled, 3 unfinished (2 to 8 and 10, as the app's isServiceNotComplete).
                List<Order> list = mine(d, o -> stat == 1 ? o.status == 9 : stat == 2 ? o.status >= 11
                        : stat == 3 ? o.running() || o.status == 10 : true);
                java.util.Collections.reverse(list);
                HistoryOrdersResponse.Result.Builder b = HistoryOrdersResponse.Result.newBuilder();
                for (Order o : page(list, r.getOffset(), r.getLimit() > 0 ? r.getLimit() : 20)) b.addOrderList(historyItem(o));
                return HistoryOrdersResponse.newBuilder().setResult(b).build();
            }
            case ShowRequest:
                return show(d, visible(d, req.getExtension(ShowRequest.request).getOrderId()));
            case TakenRequest: {
                TakenRequest r = req.getExtension(TakenRequest.request);
                take(d, r.getOrderId());
                where(d, r.getLatitude(), r.getLongitude());
                return TakenResponse.newBuilder().setResult(TakenResponse.Result.newBuilder()).build();
            }
            case OrderTakenRecordRequest: {
                Order o = orders.get(req.getExtension(OrderTakenRecordRequest.request).getOrderId());
                // Only records the driver's tap; whether the order can still be had is Taken's answer.
                if (o == null) throw new Fail(CODE_ORDER_GONE, "订单已被抢走或已取消");
                return OrderTakenRecordResponse.newBuilder().setResult(OrderTakenRecordResponse.Result.newBuilder()).build();
            }
            case DeclineRequest: {
                Order o = visible(d, req.getExtension(DeclineRequest.request).getOrderId());
                if (o.status != 1) throw new Fail(CODE_BAD_STATE, "订单已被接单，不能拒绝");
                o.declinedBy.add(d.phone);
                if (d.phone.equals(o.offeredTo)) o.offeredTo = null;
                return DeclineResponse.newBuilder().setResult(DeclineResponse.Result.newBuilder()).build();
            }
            case CarRequest: {
                CarRequest r = req.getExtension(CarRequest.request);
                Order o = step(d, r.getOrderId(), 2, 3);
                o.setOffAt = System.currentTimeMillis();
                return CarResponse.newBuilder().setResult(CarResponse.Result.newBuilder().setCurrentStatus(3).setNextStatus(4)).build();
            }
            case ArriveRequest: {
                Order o = step(d, req.getExtension(ArriveRequest.request).getOrderId(), 3, 4);
                o.arriveAt = System.currentTimeMillis();
                // The free waiting time in minutes: the trip screen shows it as "免费等待N分钟".
                return ArriveResponse.newBuilder().setResult(ArriveResponse.Result.newBuilder()
                        .setCurrentStatus(4).setNextStatus(6).setCountDown(o.countDown() / 60)).build();
            }
            case StartRequest: {
                StartRequest r = req.getExtension(StartRequest.request);
                Order o = orders.get(r.getOrderId());
                o = step(d, r.getOrderId(), o != null && o.status == 5 ? 5 : 4, 6);
                o.startAt = System.currentTimeMillis();
                o.startLat = parseDouble(r.getLatitude());
                o.startLon = parseDouble(r.getLongitude());
                return StartResponse.newBuilder().setResult(StartResponse.Result.newBuilder().setCurrentStatus(6).setNextStatus(7)).build();
            }
            case CompleteRequest: {
                CompleteRequest r = req.getExtension(CompleteRequest.request);
                Order o = step(d, r.getOrderId(), 6, 7);
                o.completeAt = System.currentTimeMillis();
                o.endLat = parseDouble(r.getLatitude());
                o.endLon = parseDouble(r.getLongitude());
                o.computeFees();
                return CompleteResponse.newBuilder().setResult(CompleteResponse.Result.newBuilder()
                        .setCurrentStatus(7).setNextStatus(8).setCountDown(0).setAbnormalReport(0)).build();
            }
            case ConfirmRequest: {
                ConfirmRequest r = req.getExtension(ConfirmRequest.request);
                Order o = step(d, r.getOrderId(), 7, 8);
                o.highSpeed = Math.max(0, r.getHighSpeedCharge());
                o.park = Math.max(0, r.getParkCharge());
                o.total();
                return ConfirmResponse.newBuilder().setResult(ConfirmResponse.Result.newBuilder()
                        .setConfirmData(ConfirmResponse.Result.Confirm_data.newBuilder().setHighSpeedCharge(o.highSpeed)
                                .setParkCharge(o.park).setAmount(o.amount).setBasePrice(Order.BASE_PRICE)
                                .setMileage(o.mileage).setTravelTime(o.travelTime).setLevelName(o.carLevel)
                                .setRealNightFee(o.nightFee).setActualKongshiFee(o.kongshiFee).setCountDown(0))
                        .setFaceData(ConfirmResponse.Result.Face_data.newBuilder().setAdvanceAmount(o.advance)
                                .setFaceAmount(o.amount - o.advance))).build();
            }
            case PayRequest: {
                // An order the passenger already paid face to face (9) is only acknowledged.
                Order o = mineInState(d, req.getExtension(PayRequest.request).getOrderId(), 8, 9);
                if (o.status == 8) {
                    o.status = 9;
                    o.payMode = 1;
                    settle(d, o, false);
                }
                return PayResponse.newBuilder().setResult(PayResponse.Result.newBuilder()
                        .setCurrentStatus(9).setPayStatus(1).setPayCountDown(0)).build();
            }
            case ForcePayRequest: {
                ForcePayRequest r = req.getExtension(ForcePayRequest.request);
                Order o = mineInState(d, r.getOrderId(), 7, 8);
                o.highSpeed = 0;
                o.park = 0;
                o.total();
                o.status = 9;
                o.payMode = 2;
                settle(d, o, false);
                return ForcePayResponse.newBuilder().setResult(ForcePayResponse.Result.newBuilder().setCurrentStatus(9)).build();
            }
            case FacePayRequest: {
                FacePayRequest r = req.getExtension(FacePayRequest.request);
                Order o = mineInState(d, r.getOrderId(), 7, 8);
                if (o.status == 7) o.total();
                o.status = 8;
                o.payChannel = r.getPayChannel();
                return FacePayResponse.newBuilder().setResult(FacePayResponse.Result.newBuilder()
                        .setPayUrl("http://localhost:" + getPort() + "/pay?order_id=" + o.id + "&channel=" + o.payChannel
                                + "&amount=" + (o.amount - o.advance))).build();
            }
            case AbnormalReportItemsRequest: {
                visible(d, req.getExtension(AbnormalReportItemsRequest.request).getOrderId());
                List<Map<String, Object>> items = new ArrayList<>();
                for (String[] f : reportItems) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    // Keys a..f are the ones the app's ExceptionReportItem binds today; the named ones
                    // are the same values under readable keys.
                    m.put("a", Integer.parseInt(f[1]));
                    m.put("b", f[2]);
                    m.put("c", f[3]);
                    m.put("d", f[4]);
                    m.put("e", Integer.parseInt(f[5]));
                    m.put("f", Integer.parseInt(f[6]));
                    m.put("item_id", Integer.parseInt(f[1]));
                    m.put("item_name", f[2]);
                    m.put("hint", f[3]);
                    m.put("tip", f[4]);
                    m.put("photo_required", Integer.parseInt(f[5]));
                    m.put("note_required", Integer.parseInt(f[6]));
                    items.add(m);
                }
                return AbnormalReportItemsResponse.newBuilder().setResult(AbnormalReportItemsResponse.Result.newBuilder()
                        .setReportItems(gson.toJson(items))).build();
            }
            case AbnormalReportConfirmRequest: {
                AbnormalReportConfirmRequest r = req.getExtension(AbnormalReportConfirmRequest.request);
                Order o = mineInState(d, r.getOrderId(), 7, 8);
                o.highSpeed = Math.max(0, r.getHighSpeedCharge());
                o.park = Math.max(0, r.getParkCharge());
                o.total();
                o.reportItem = r.getReportItem();
                o.reportImages = r.getReportImages();
                o.reportNote = r.getReportNote();
                o.status = 9;
                settle(d, o, true);
                return AbnormalReportConfirmResponse.newBuilder().setResult(AbnormalReportConfirmResponse.Result.newBuilder()
                        .setConfirmData(AbnormalReportConfirmResponse.Result.Confirm_data.newBuilder()
                                .setHighSpeedCharge(o.highSpeed).setParkCharge(o.park).setAmount(o.amount)
                                .setBasePrice(Order.BASE_PRICE).setMileage(o.mileage).setTravelTime(o.travelTime))
                        .setFaceData(AbnormalReportConfirmResponse.Result.Face_data.newBuilder()
                                .setAdvanceAmount(o.advance).setFaceAmount(o.amount - o.advance))).build();
            }
            case AbnormalReportShowRequest: {
                Order o = visible(d, req.getExtension(AbnormalReportShowRequest.request).getOrderId());
                return AbnormalReportShowResponse.newBuilder().setResult(AbnormalReportShowResponse.Result.newBuilder()
                        .setAbnormalReport(o.reportItem != 0 ? 1 : 0)).build();
            }
            case AnnouceListRequest: {
                AnnouceListResponse.Result.Builder b = AnnouceListResponse.Result.newBuilder();
                for (Announce a : announces)
                    b.addInfo(AnnouceListResponse.Result.Announcement_Info.newBuilder().setId(a.id).setTitle(a.title)
                            .setTypeId(a.bomb ? 1 : 2).setTypeName(a.typeName).setDetailedUrl(announceUrl(a)));
                return AnnouceListResponse.newBuilder().setResult(b).build();
            }
            case AnnouceBombRequest: {
                String model = req.getExtension(AnnouceBombRequest.request).getMobileModel();
                AnnouceBombResponse.Result.Builder b = AnnouceBombResponse.Result.newBuilder();
                for (Announce a : announces)
                    if (a.bomb) b.addInfo(AnnouceBombResponse.Result.AnnounceBomb_Info.newBuilder()
                            .setAnnounceId(String.valueOf(a.id)).setDetailUrl(announceUrl(a))
                            .setBombUrl(announceUrl(a) + "&bomb=1&model=" + model));
                return AnnouceBombResponse.newBuilder().setResult(b).build();
            }
            case AnnouceHistoryRequest: {
                List<Announce> all = new ArrayList<>(announces);
                java.util.Collections.reverse(all);
                AnnouceHistoryResponse.Result.Builder b = AnnouceHistoryResponse.Result.newBuilder();
                for (Announce a : page(all, req.getExtension(AnnouceHistoryRequest.request).getOffset(), 20))
                    b.addInfo(AnnouceHistoryResponse.Result.AnnouncementHistory_Info.newBuilder().setId(a.id)
                            .setTitle(a.title).setTypeName(a.typeName).setDetailedUrl(announceUrl(a)).setStartTime(a.startTime));
                return AnnouceHistoryResponse.newBuilder().setResult(b).build();
            }
            case CommonlyUsedAddressListRequest: {
                CommonlyUsedAddressListResponse.Result.Builder b = CommonlyUsedAddressListResponse.Result.newBuilder()
                        .setTips("最多可设置家和公司两个常用地址");
                for (Driver.Address a : d.addresses)
                    b.addList(CommonlyUsedAddressListResponse.Result.CommonlyUsedAddressList.newBuilder()
                            .setAddressTypeId(a.typeId).setAddressTypeName(a.typeId == 1 ? "家" : a.typeId == 2 ? "公司" : "常用")
                            .setPoiName(a.poiName).setPoiAddress(a.poiAddress).setLatitude(a.lat).setLongitude(a.lon).setStatus(1));
                return CommonlyUsedAddressListResponse.newBuilder().setResult(b).build();
            }
            case CommonlyUsedAddressCreateRequest: {
                CommonlyUsedAddressCreateRequest r = req.getExtension(CommonlyUsedAddressCreateRequest.request);
                if (r.getLatitude().isEmpty() || r.getLongitude().isEmpty()) throw new Fail(CODE_BAD_INPUT, "地址缺少坐标");
                d.addresses.removeIf(a -> a.typeId == r.getAddressTypeId());
                Driver.Address a = new Driver.Address();
                a.typeId = r.getAddressTypeId();
                a.poiName = r.getPoiName();
                a.poiAddress = r.getPoiAddress();
                a.lat = r.getLatitude();
                a.lon = r.getLongitude();
                d.addresses.add(a);
                return CommonlyUsedAddressCreateResponse.newBuilder().setResult(CommonlyUsedAddressCreateResponse.Result.newBuilder()).build();
            }
            case SwitchBusinessRequest: {
                SwitchBusinessRequest r = req.getExtension(SwitchBusinessRequest.request);
                if (r.hasEnabled() && r.getEnabled() != -1) d.switches.put(r.getType(), r.getEnabled() == 1 ? "1" : "0");
                // The auto-take switch: type 2 sets it, type 3 reads it back.
                return SwitchBusinessResponse.newBuilder().setResult(SwitchBusinessResponse.Result.newBuilder()
                        .setData(d.switches.getOrDefault(r.getType() == 3 ? 2 : r.getType(), "0"))).build();
            }
            case DriverAcceptOrderSettingRequest:
                d.downLevel = req.getExtension(DriverAcceptOrderSettingRequest.request).getDownLevel();
                return DriverAcceptOrderSettingResponse.newBuilder().setResult(DriverAcceptOrderSettingResponse.Result.newBuilder()).build();
            case StatisticsRequest:
                return StatisticsResponse.newBuilder().setResult(StatisticsResponse.Result.newBuilder()
                        .setData(Statistics.data(this, d, req.getExtension(StatisticsRequest.request).getType()))).build();
            case ApplyChangeRequest:
                return ApplyChangeResponse.newBuilder().setResult(ApplyChangeResponse.Result.newBuilder()
                        .setData(applyChange(d, req.getExtension(ApplyChangeRequest.request)))).build();
            case IMUpdateRequest:
                return IMUpdateResponse.newBuilder().setResult(IMUpdateResponse.Result.newBuilder()).build();
            case OrderInIMRequest: {
                String pid = req.getExtension(OrderInIMRequest.request).getImPassengerId();
                List<String> ids = mine(d, o -> ("p" + o.passengerPhone).equals(pid)).stream().map(o -> o.id).collect(Collectors.toList());
                return OrderInIMResponse.newBuilder().setResult(OrderInIMResponse.Result.newBuilder().setOrderList(String.join(",", ids))).build();
            }
            default:
                Message m = WalletAndRoutes.answer(this, d, req);
                if (m != null) return m;
                throw new Fail(CODE_UNSUPPORTED, "不支持的请求 " + req.getRequestType());
        }
    }

    // ---------------------------------------------------------------- login

    private Message login(WebSocket conn, LoginRequest r) {
        Driver d = drivers.get(r.getUsername());
        if (d == null) throw new Fail(CODE_NO_USER, "该手机号未注册");
        boolean byToken = !r.getLocalToken().isEmpty() && r.getLocalToken().equals(d.token);
        boolean byPassword = d.password.equals(decrypt(r.getPassword()));
        boolean byCode = d.smsCode != null && d.smsCode.equals(r.getCheckCode());
        if (!byToken && !byPassword && !byCode) throw new Fail(CODE_BAD_LOGIN, "用户名或密码错误");
        if (d.conn != null && d.conn != conn && d.conn.isOpen()) {
            d.conn.send(frame("ChannelCloseResponse", CODE_ELSEWHERE, "您的账号已在其他设备登录", null).toByteArray());
        }
        d.smsCode = null;
        if (!byToken) d.token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        d.conn = null;
        bind(d, conn);
        log("login " + d.phone + (byToken ? " (token)" : byCode ? " (sms code)" : ""));
        return LoginResponse.newBuilder().setResult(LoginResponse.Result.newBuilder().setDriverInfo(driverInfo(d))).build();
    }

    LoginResponse.Result.Driver_info driverInfo(Driver d) {
        Order cur = orders.get(d.currentOrder);
        if (cur != null && !cur.running()) cur = null;
        String level = String.valueOf(levelId(d.carLevel));
        return LoginResponse.Result.Driver_info.newBuilder()
                .setToken(d.token).setPhone(d.phone).setRealName(d.name).setAvatar("").setCarNo(d.carNo)
                .setCarLevelName(d.carLevel).setLevelId(level).setAllowOrderLevel(level)
                .setDownLevel(d.downLevel).setDuty(d.duty).setTimeout(30).setDriverFreeInterval(10)
                .setOrderId(cur == null ? "" : cur.id).setOrderStatus(cur == null ? 0 : cur.status)
                .setServiceType(cur == null ? 0 : cur.serviceType).setImDriverId("d" + d.phone)
                .setCityAutoTakeEnable(1).setShowWallet(1)
                .setServerTime(Order.time(System.currentTimeMillis())).build();
    }

    static int levelId(String carLevel) {
        return carLevel.startsWith("经济") ? 1 : carLevel.startsWith("舒适") ? 2 : 3;
    }

    private Message checkPhone(BaseRequest req) {
        Driver d = drivers.get(req.getExtension(CheckPhoneRequest.request).getPhone());
        if (d == null) throw new Fail(CODE_NO_USER, "该手机号未注册");
        // 0: this device already holds the driver's session, so the app goes straight to the main screen.
        boolean session = d.token != null && d.token.equals(req.getToken());
        return CheckPhoneResponse.newBuilder().setResult(CheckPhoneResponse.Result.newBuilder()
                .setFsDriverStatus(session ? 0 : 1)).build();
    }

    private Message checkCode(String phone) {
        Driver d = drivers.get(phone);
        if (d == null) throw new Fail(CODE_NO_USER, "该手机号未注册");
        d.smsCode = String.format("%06d", random.nextInt(1000000));
        log("sms to " + phone + ": 验证码 " + d.smsCode);
        return CheckCodeResponse.newBuilder().setResult(CheckCodeResponse.Result.newBuilder()).build();
    }

    private Message forgetPwd(ForgetPwdRequest r) {
        Driver d = drivers.get(r.getPhone());
        if (d == null) throw new Fail(CODE_NO_USER, "该手机号未注册");
        if ("1".equals(r.getStep())) {
            if (d.smsCode == null || !d.smsCode.equals(r.getCheckcode())) throw new Fail(CODE_BAD_INPUT, "验证码错误");
            if (!d.idCard.equalsIgnoreCase(r.getIdCard())) throw new Fail(CODE_BAD_INPUT, "身份证号不匹配");
            d.smsCode = null;
            d.pwdResetVerified = true;
        } else {
            String pwd = decrypt(r.getPassword());
            if (!d.pwdResetVerified) throw new Fail(CODE_BAD_STATE, "请先验证手机号");
            if (pwd == null || pwd.length() < 6) throw new Fail(CODE_BAD_INPUT, "新密码至少6位");
            d.password = pwd;
            d.pwdResetVerified = false;
        }
        return ForgetPwdResponse.newBuilder().setResult(ForgetPwdResponse.Result.newBuilder()).build();
    }

    /** Undoes the app's CryptoUtil.encrypt (AES/CBC, zero IV, Base64); null if it is not in that form. */
    static String decrypt(String base64) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(PASSWORD_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(new byte[16]));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The app's CryptoUtil.encrypt, for clients written against this server. */
    public static String encrypt(String plain) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(PASSWORD_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(new byte[16]));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? parseInt(x[i]) : 0, i < y.length ? parseInt(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    // ---------------------------------------------------------------- uploads

    private Message upload(BaseRequest req) {
        AppFileUploadRequest r = req.getExtension(AppFileUploadRequest.request);
        Driver d = drivers.get(req.getUserId());
        if (d != null) d.uploads++;
        String ext = r.getType() == 4 ? ".jpg" : ".txt";
        String name = "/uploads/" + (d == null ? "anonymous" : d.phone) + "/" + r.getType() + "/" + (nextUpload++) + ext;
        files.put(name, r.getParams() + "\n" + r.getAttachment());
        return AppFileUploadResponse.newBuilder().setResult(AppFileUploadResponse.Result.newBuilder().setName(name)).build();
    }

    private Message track(BaseRequest req) {
        Driver d = drivers.get(req.getUserId());
        if (d == null || d.token == null || !d.token.equals(req.getToken())) throw new Fail(CODE_TOKEN_INVALID, "登录已失效");
        TrackUploadRequest r = req.getExtension(TrackUploadRequest.request);
        d.trackPoints += r.getDataCount();
        if (r.getDataCount() > 0) {
            TrackUploadRequest.TrackData last = r.getData(r.getDataCount() - 1);
            where(d, last.getLatitude(), last.getLongitude());
        }
        return TrackUploadResponse.newBuilder().setResult(TrackUploadResponse.Result.newBuilder()).build();
    }

    private static void where(Driver d, String lat, String lon) {
        if (parseDouble(lat) != 0 && parseDouble(lon) != 0) {
            d.lastLat = lat;
            d.lastLon = lon;
        }
    }

    // ---------------------------------------------------------------- orders

    boolean offered(Order o, Driver d) {
        return o.status == 1 && o.owner == null && !o.declinedBy.contains(d.phone)
                && (o.offeredTo == null || o.offeredTo.equals(d.phone));
    }

    List<Order> mine(Driver d, Predicate<Order> filter) {
        return orders.values().stream().filter(o -> d.phone.equals(o.owner) && filter.test(o)).collect(Collectors.toList());
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, page) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    /** An order that this driver owns or is offered; else "order gone". */
    private Order visible(Driver d, String id) {
        Order o = orders.get(id);
        if (o == null || !(d.phone.equals(o.owner) || o.status == 1 && (o.offeredTo == null || o.offeredTo.equals(d.phone))))
            throw new Fail(CODE_ORDER_GONE, "订单不存在或已被取消");
        return o;
    }

    private Order mineInState(Driver d, String id, int... states) {
        Order o = orders.get(id);
        if (o == null || !d.phone.equals(o.owner)) throw new Fail(CODE_ORDER_GONE, "订单不存在或已被取消");
        for (int s : states) if (o.status == s) return o;
        throw new Fail(CODE_BAD_STATE, "订单状态已变更：" + o.statusName());
    }

    private Order step(Driver d, String id, int from, int to) {
        Order o = mineInState(d, id, from);
        o.status = to;
        return o;
    }

    private void take(Driver d, String id) {
        Order o = orders.get(id);
        if (o == null || !offered(o, d)) throw new Fail(CODE_ORDER_GONE, "订单已被抢走或已取消");
        o.owner = d.phone;
        o.status = 2;
        d.currentOrder = o.id;
        for (Driver other : drivers.values())
            if (other != d && other.duty == 1 && other.token != null && o.offeredTo == null)
                push(other, 11, o, "订单已被其他司机接走", null);
    }

    /** Payment done: credits the driver's part to the wallet (as pending while a report is reviewed). */
    private void settle(Driver d, Order o, boolean underReview) {
        o.paidAt = System.currentTimeMillis();
        if (d.currentOrder.equals(o.id)) d.currentOrder = "";
        if (underReview) d.pending += o.driverIncome;
        else d.available += o.driverIncome;
        Driver.Finance f = new Driver.Finance();
        f.serialNo = "F" + (nextSerial++);
        f.amount = o.driverIncome;
        f.type = "收入";
        f.category = underReview ? "订单收入（审核中）" : "订单收入";
        f.date = Order.time(o.paidAt);
        f.orderId = o.id;
        f.orderPayTime = f.date;
        f.note = o.from.name + " - " + o.to.name;
        d.finance.add(0, f);
    }

    private String applyChange(Driver d, ApplyChangeRequest r) {
        Map<String, Object> res = new LinkedHashMap<>();
        JsonObject p = r.getParams().startsWith("{") ? gson.fromJson(r.getParams(), JsonObject.class) : new JsonObject();
        String orderId = p.has("orderId") ? p.get("orderId").getAsString() : "";
        Order o = orders.get(orderId);
        boolean mine = o != null && d.phone.equals(o.owner);
        switch (r.getType()) {
            case 1:
            case 5: {
                boolean ok = mine && o.status >= 2 && o.status <= 4;
                res.put("isOk", String.valueOf(ok));
                res.put("reason", ok ? "" : mine ? "乘客已上车，不能改派" : "订单不存在");
                if (ok && r.getType() == 5) {
                    o.status = 13;
                    o.cancelType = 3;
                    if (d.currentOrder.equals(o.id)) d.currentOrder = "";
                }
                return gson.toJson(res);
            }
            case 2: {
                List<Map<String, Object>> types = new ArrayList<>();
                for (String[] f : reassignTypes) types.add(Map.of("id", Integer.parseInt(f[1]), "name", f[2]));
                return gson.toJson(types);
            }
            case 3: {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Order other : mine(d, Order::running))
                    if (o == null || !other.id.equals(o.id))
                        list.add(Map.of("content", "订单" + other.id, "detail", other.from.name + " - " + other.to.name,
                                "remark", "用车时间 " + Order.time(other.bookAt)));
                return gson.toJson(list);
            }
            case 4: {
                String pic = "/uploads/" + d.phone + "/pic/" + (nextUpload++) + (p.has("suffix") ? p.get("suffix").getAsString() : ".jpg");
                photos.put(pic, Base64.getMimeDecoder().decode(r.getAttachment()));
                // An IP host: the app shows a photo only at a URL that Patterns.WEB_URL takes, which "localhost" is not.
                res.put("pic", "http://127.0.0.1:" + (getPort() + 1) + pic);
                return gson.toJson(res);
            }
            case 6:
                res.put("type", mine ? o.reconcileStatus : "");
                return gson.toJson(res);
            case 7: {
                boolean ok = mine && o.finished() && "3".equals(o.reconcileStatus);
                res.put("isOk", String.valueOf(ok));
                res.put("reason", ok ? "" : "该订单不能对账");
                if (ok) {
                    p.addProperty("createdAt", Order.time(System.currentTimeMillis()));
                    o.reconcile = p.toString();
                    o.reconcileStatus = "2";
                }
                return gson.toJson(res);
            }
            case 8:
                if (!mine || o.reconcile.isEmpty()) throw new Fail(CODE_BAD_INPUT, "没有对账记录");
                return o.reconcile;
            default:
                throw new Fail(CODE_UNSUPPORTED, "不支持的申请类型 " + r.getType());
        }
    }

    private String announceUrl(Announce a) {
        return "http://localhost:" + (getPort() + 1) + "/announce?id=" + a.id;
    }

    // ---------------------------------------------------------------- order replies

    private PendingResponse.Result.Order_list pendingItem(Order o) {
        return PendingResponse.Result.Order_list.newBuilder().setOrderId(o.id).setOrderStatus(o.status)
                .setServiceType(o.serviceType).setServiceName(o.serviceName()).setCarLevelName(o.carLevel)
                .setBookTime(Order.time(o.bookAt)).setCreateTime(Order.time(o.createdAt))
                .setFromAddress(o.from.address).setFromPoiName(o.from.name).setFromLatitude(String.valueOf(o.from.lat))
                .setFromLongitude(String.valueOf(o.from.lon)).setToAddress(o.to.address).setToPoiName(o.to.name)
                .setToLatitude(String.valueOf(o.to.lat)).setToLongitude(String.valueOf(o.to.lon))
                .setIsSpecifiedDriver(o.offeredTo != null ? 1 : 0).setChannelName("自营").setChannelId(1).build();
    }

    private ReceivedResponse.Result.Order_list receivedItem(Order o) {
        return ReceivedResponse.Result.Order_list.newBuilder().setOrderId(o.id).setOrderStatus(o.status)
                .setServiceType(o.serviceType).setServiceName(o.serviceName()).setCarLevelName(o.carLevel)
                .setBookTime(Order.time(o.bookAt)).setFromAddress(o.from.address).setFromPoiName(o.from.name)
                .setToAddress(o.to.address).setToPoiName(o.to.name).setChannelId(1).setChannelName("自营")
                .setPayMode(o.payMode).setFlightNo("").setIsSpecifiedDriver(o.dispatchType == 2 || o.dispatchType == 4 ? 1 : 0)
                .setHasPreference(0).setVip(0).setDispatchType(o.dispatchType).setOneAmount(0).build();
    }

    private HistoryOrdersResponse.Result.Order_list historyItem(Order o) {
        return HistoryOrdersResponse.Result.Order_list.newBuilder().setOrderId(o.id).setOrderStatus(o.status)
                .setOrderStatusName(o.statusName()).setServiceType(o.serviceType).setServiceName(o.serviceName())
                .setCarLevelName(o.carLevel).setChannelName("自营").setBookTime(Order.time(o.bookAt))
                .setStartTime(Order.time(o.startAt)).setStopTime(Order.time(o.completeAt))
                .setFromAddress(o.from.address).setFromPoiName(o.from.name).setToAddress(o.to.address).setToPoiName(o.to.name)
                .setMileage(o.mileage).setTravelTime(o.travelTime).setAmount(o.amount).setDriverIncome(o.driverIncome)
                .setOneAmount(0).setCancelType(o.cancelType).setPayMode(o.payMode).build();
    }

    private ShowResponse show(Driver d, Order o) {
        ShowResponse.Result.Order_info.Builder b = ShowResponse.Result.Order_info.newBuilder()
                .setOrderId(o.id).setOrderType(o.serviceType).setOrderStatus(o.status).setOrderStatusName(o.statusName())
                .setServiceType(o.serviceType).setServiceName(o.serviceName()).setCarLevelName(o.carLevel)
                .setFromAddress(o.from.address).setFromLatitude(String.valueOf(o.from.lat)).setFromLongitude(String.valueOf(o.from.lon))
                .setFromPoiName(o.from.name).setToAddress(o.to.address).setToLatitude(String.valueOf(o.to.lat))
                .setToLongitude(String.valueOf(o.to.lon)).setToPoiName(o.to.name)
                .setPassengerName(o.passengerName).setPassengerPhone(o.passengerPhone).setNote("").setDriverNote("")
                .setBookTime(Order.time(o.bookAt)).setStartTime(Order.time(o.startAt))
                .setServerTime(Order.time(System.currentTimeMillis())).setGetToTime(Order.time(o.arriveAt))
                .setCreateTime(Order.time(o.createdAt)).setMileage(o.mileage).setTravelTime(o.travelTime)
                .setBasePrice(o.completeAt > 0 ? Order.BASE_PRICE : 0).setExceedKmFee(o.exceedKmFee)
                .setExceedTimeFee(o.exceedTimeFee).setActualKongshiFee(o.kongshiFee).setRealNightFee(o.nightFee)
                .setHighSpeedCharge(o.highSpeed).setParkCharge(o.park).setSpecifyFee(o.specifyFee).setAmount(o.amount)
                .setOneAmount(0).setDriverIncome(o.driverIncome).setPayMode(o.payMode).setChannelId(1).setChannelName("自营")
                .setFlightNo("").setCountDown(o.status == 4 || o.status == 7 || o.status == 8 ? o.countDown() : 0).setCancelType(o.cancelType)
                .setApplyChange(o.status >= 2 && o.status <= 4 ? 1 : 0).setFacepayRemind(o.status == 8 ? 1 : 0)
                .setPreference("").setImPassengerId("p" + o.passengerPhone)
                .setIsSpecifiedDriver(o.dispatchType == 2 || o.dispatchType == 4 ? 1 : 0);
        return ShowResponse.newBuilder().setResult(ShowResponse.Result.newBuilder().setOrderInfo(b)
                .setFaceData(ShowResponse.Result.Face_data.newBuilder().setAdvanceAmount(o.advance)
                        .setFaceAmount(Math.max(0, o.amount - o.advance)))
                .setTripExtension(ShowResponse.Result.Trip_extension.newBuilder().setOrderId(o.id).setStrategy(0)
                        .setWayPoints("").setDistance((int) Math.round(1000 * Order.distanceKm(o.from.lat, o.from.lon, o.to.lat, o.to.lon)))))
                .build();
    }

    // ---------------------------------------------------------------- pushes

    /**
     * Sends a push (notify_type, the order's fields as custom params) to the driver now, or when it
     * next connects. Returns the push's msg id, whose ack isAcked reports.
     */
    String push(Driver d, int notifyType, Order o, String title, Map<String, Object> extra) {
        Map<String, Object> cp = new LinkedHashMap<>();
        cp.put("notify_type", notifyType);
        if (o != null) {
            cp.put("order_id", o.id);
            cp.put("service_type", o.serviceType);
            cp.put("service_type_name", o.serviceName());
            cp.put("service_name", o.serviceName());
            cp.put("book_time", Order.time(o.bookAt));
            cp.put("from_name", o.from.name);
            cp.put("from_address", o.from.address);
            cp.put("from_latitude", String.valueOf(o.from.lat));
            cp.put("from_longitude", String.valueOf(o.from.lon));
            cp.put("to_name", o.to.name);
            cp.put("to_address", o.to.address);
            cp.put("note", "");
            cp.put("car_level_name", o.carLevel);
            cp.put("channel_name", "自营");
            cp.put("created_at", Order.time(o.createdAt));
            cp.put("appoint_to_driver", o.offeredTo != null || o.owner != null ? "1" : "0");
            cp.put("priority", notifyType == 10 ? 1 : 0);
            cp.put("dispatch_time", Order.time(System.currentTimeMillis()));
            cp.put("dispatch_type", DISPATCH_NAMES[o.dispatchType]);
            cp.put("status", o.status);
            cp.put("cancel_time", Order.time(o.cancelAt));
        }
        if (extra != null) cp.putAll(extra);
        String msgId = "m" + (nextMsg++);
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("msg_id", msgId);
        msg.put("title", title);
        msg.put("content", title);
        msg.put("custom_params", gson.toJson(cp));
        byte[] frame = frame("PushMsgConfirmResponse", 0, "", PushMsgConfirmResponse.newBuilder()
                .setResult(PushMsgConfirmResponse.Result.newBuilder().setContent(gson.toJson(msg)).setUserId(d.phone)).build())
                .toByteArray();
        if (notifyType != 7) pushAcks.put(msgId, false);
        if (d.conn != null && d.conn.isOpen()) send(d.conn, frame);
        else outbox.computeIfAbsent(d.phone, k -> new ArrayList<>()).add(frame);
        log("push " + msgId + " type " + notifyType + " to " + d.phone + ": " + title);
        return msgId;
    }

    static final String[] DISPATCH_NAMES = {"", "抢单", "指派订单", "系统派单", "强制派单"};

    // ---------------------------------------------------------------- operator API

    private Driver driver(String phone) {
        Driver d = drivers.get(phone);
        if (d == null) throw new IllegalArgumentException("no driver " + phone);
        return d;
    }

    private Order.Place place(String spec) {
        Order.Place p = places.get(spec);
        if (p != null) return p;
        String[] ll = spec.split(",");
        if (ll.length == 2) return new Order.Place(spec, spec, Double.parseDouble(ll[0]), Double.parseDouble(ll[1]));
        throw new IllegalArgumentException("unknown place " + spec + " (known: " + String.join(" ", places.keySet()) + ")");
    }

    private Order newOrder(String phone, String from, String to, int bookInMinutes) {
        long now = System.currentTimeMillis();
        int n = nextOrder++;
        Order o = new Order(String.valueOf(n), place(from), place(to), bookInMinutes > 0 ? 4 : 5,
                now + bookInMinutes * 60000L, "乘客" + (n % 1000), String.format("139%08d", n));
        o.carLevel = phone == null ? "经济型" : driver(phone).carLevel;
        orders.put(o.id, o);
        return o;
    }

    /**
     * Offers a new order from one place to another (names from the data file or "lat,lon") to one
     * driver, or to every driver on duty when phone is null or "*", with a new-order push (notify 1).
     * bookInMinutes > 0 makes it a reservation. Returns the order id.
     */
    public String dispatchOrder(String phone, String from, String to, int bookInMinutes) {
        synchronized (lock) {
            String target = "*".equals(phone) ? null : phone;
            Order o = newOrder(target, from, to, bookInMinutes);
            o.offeredTo = target;
            for (Driver d : drivers.values())
                if (target == null ? d.duty == 1 && d.token != null : d.phone.equals(target))
                    push(d, 1, o, "新订单：" + o.from.name + " 到 " + o.to.name + "，用车时间" + Order.time(o.bookAt), null);
            return o.id;
        }
    }

    public String dispatchOrder(String phone, String from, String to) {
        return dispatchOrder(phone, from, to, 0);
    }

    /**
     * Gives a new order to a driver: notify 6 (assigned: the driver owns it at once), 10 (forced:
     * the same, with priority) or 9 (system-assigned: offered to this driver alone, who takes it).
     */
    public String assignOrder(String phone, String from, String to, int notifyType) {
        synchronized (lock) {
            Order o = newOrder(phone, from, to, 0);
            return assign(phone, o, notifyType);
        }
    }

    /** Assigns an order that is still open (status 1) to the driver, as above. */
    public String assignExisting(String phone, String orderId, int notifyType) {
        synchronized (lock) {
            Order o = orders.get(orderId);
            if (o == null || o.status != 1) throw new IllegalArgumentException("order " + orderId + " is not open");
            return assign(phone, o, notifyType);
        }
    }

    private String assign(String phone, Order o, int notifyType) {
        Driver d = driver(phone);
        o.offeredTo = phone;
        o.declinedBy.clear();
        if (notifyType == 9) {
            o.dispatchType = 3;
        } else {
            o.dispatchType = notifyType == 10 ? 4 : 2;
            o.owner = phone;
            o.status = 2;
            d.currentOrder = o.id;
        }
        push(d, notifyType, o, (notifyType == 9 ? "系统为您派单：" : "客服为您指派订单：") + o.from.name + " 到 " + o.to.name
                + "，用车时间" + Order.time(o.bookAt), null);
        return o.id;
    }

    /**
     * Signs a driver in as a login does and returns its session token, for a test that starts a
     * screen with a stored session.
     */
    /** What a driver uploaded as files of a type (1 crash logs, 3 process-kill reports), oldest first. */
    public List<String> uploads(String phone, int type) {
        synchronized (lock) {
            List<String> list = new ArrayList<>();
            String prefix = "/uploads/" + phone + "/" + type + "/";
            for (Map.Entry<String, String> e : files.entrySet()) if (e.getKey().startsWith(prefix)) list.add(e.getValue());
            return list;
        }
    }

    public String signIn(String phone) {
        synchronized (lock) {
            Driver d = driver(phone);
            if (d.token == null) d.token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
            return d.token;
        }
    }

    /**
     * A trip the driver has finished and been paid for: the order is the driver's, its fees are
     * computed from the two places, and the driver's part goes to the wallet. Returns the order id.
     */
    public String completePaidOrder(String phone, String from, String to) {
        synchronized (lock) {
            Order o = newOrder(phone, from, to, 0);
            o.owner = phone;
            o.completeAt = System.currentTimeMillis();
            o.computeFees();
            o.status = 9;
            settle(driver(phone), o, false);
            return o.id;
        }
    }

    /**
     * A trip the driver has just completed (status 7, fees computed from the two places), as the
     * app's complete request leaves it: the other fees and the bill come next. Returns the order id.
     */
    public String completeTrip(String phone, String from, String to) {
        synchronized (lock) {
            Order o = newOrder(phone, from, to, 0);
            o.owner = phone;
            o.status = 7;
            o.completeAt = System.currentTimeMillis();
            o.computeFees();
            driver(phone).currentOrder = o.id;
            return o.id;
        }
    }

    /** Cancels an order by customer service (status 12) and tells the drivers concerned. */
    public void cancelOrder(String orderId) {
        synchronized (lock) {
            Order o = orders.get(orderId);
            if (o == null || o.finished()) throw new IllegalArgumentException("order " + orderId + " is not active");
            o.status = 12;
            o.cancelType = 4;
            o.cancelAt = System.currentTimeMillis();
            if (o.owner != null) {
                Driver d = driver(o.owner);
                if (d.currentOrder.equals(o.id)) d.currentOrder = "";
                push(d, 12, o, "订单" + o.id + "已被客服取消", null);
            } else {
                for (Driver d : drivers.values())
                    if (o.offeredTo == null ? d.duty == 1 && d.token != null : d.phone.equals(o.offeredTo))
                        push(d, 11, o, "订单" + o.id + "已取消", null);
            }
        }
    }

    /**
     * Pushes a notice of any notify_type to a driver, about an order (or none): 4 order adjusted by
     * the back office, 7 passenger's route (text = navigate_model), 11 order invalid, 14 reminder,
     * 15 exit, ... Returns the msg id.
     */
    public String pushNotice(String phone, int notifyType, String orderId, String text) {
        synchronized (lock) {
            Order o = orderId == null ? null : orders.get(orderId);
            if (orderId != null && o == null) throw new IllegalArgumentException("no order " + orderId);
            Map<String, Object> extra = notifyType == 7 ? Map.of("navigate_model", text) : null;
            if (notifyType == 4 && o != null && o.running() && o.owner != null) {
                // Adjusted by the back office: the order is closed with the fees it has so far.
                if (o.completeAt == 0) {
                    o.completeAt = System.currentTimeMillis();
                    o.computeFees();
                }
                o.status = 9;
                o.payMode = 2;
                settle(driver(o.owner), o, false);
            }
            return push(driver(phone), notifyType, o, text, extra);
        }
    }

    /** Adds an announcement; a bomb one pops up in the app. Returns its id. */
    public int addAnnouncement(String title, String typeName, boolean bomb) {
        synchronized (lock) {
            Announce a = new Announce();
            a.id = announces.size() + 1;
            a.title = title;
            a.typeName = typeName;
            a.bomb = bomb;
            a.startTime = Order.time(System.currentTimeMillis());
            announces.add(a);
            return a.id;
        }
    }

    /** Publishes a newer app version: check-update replies then offer its url; forced: the app must update. */
    public void publishVersion(String version, String url, boolean force) {
        synchronized (lock) {
            latestVersion = version;
            updateUrl = url;
            forceUpdate = force;
        }
    }

    /** Publishes a newer version whose package the HTTP side serves; returns its url. */
    public String publishApk(String version, String name, byte[] apk, boolean force) {
        synchronized (lock) {
            downloads.put(name, apk);
        }
        String url = "http://localhost:" + (getPort() + 1) + "/download/" + name;
        publishVersion(version, url, force);
        return url;
    }

    byte[] download(String name) {
        synchronized (lock) {
            return downloads.get(name);
        }
    }

    byte[] photo(String path) {
        synchronized (lock) {
            return photos.get(path);
        }
    }

    /** The passenger's face-pay outcome for an order awaiting payment: push notify 5 with status 9 or 10. */
    public void facePayResult(String orderId, boolean paid) {
        synchronized (lock) {
            Order o = orders.get(orderId);
            if (o == null || o.status != 8 || o.owner == null) throw new IllegalArgumentException("order " + orderId + " is not awaiting payment");
            Driver d = driver(o.owner);
            o.status = paid ? 9 : 10;
            if (paid) {
                o.payMode = 3;
                settle(d, o, false);
            }
            push(d, 5, o, paid ? "乘客已支付" : "乘客支付失败", null);
        }
    }

    /** Logs a driver out: its token becomes invalid and its socket gets a ChannelClose with code -6. */
    public void logoutDriver(String phone) {
        synchronized (lock) {
            Driver d = driver(phone);
            d.token = null;
            d.setDuty(2);
            if (d.conn != null && d.conn.isOpen())
                send(d.conn, frame("ChannelCloseResponse", CODE_TOKEN_INVALID, "您已被管理员登出", null).toByteArray());
            d.conn = null;
        }
    }

    @Override
    public void stop(int timeout) throws InterruptedException {
        // Beyond closing the sockets as WebSocketServer.stop does, this override also shuts down
        // the reply executor and the HTTP side. A ScheduledExecutorService still runs delayed
        // tasks already queued after shutdown by default, but the isOpen check in send then drops
        // those frames for the closed sockets.
        super.stop(timeout);
        out.shutdown();
        if (http != null) http.stop();
    }

    public int orderStatus(String orderId) {
        synchronized (lock) {
            Order o = orders.get(orderId);
            return o == null ? 0 : o.status;
        }
    }

    /** The last SMS code sent to the phone (null if none is pending). */
    public String smsCode(String phone) {
        synchronized (lock) {
            return driver(phone).smsCode;
        }
    }

    public int duty(String phone) {
        synchronized (lock) {
            return driver(phone).duty;
        }
    }

    /** Adds a past duty period of the driver (start and end in ms), which its online time counts. */
    public void dutyPeriod(String phone, long start, long end) {
        synchronized (lock) {
            driver(phone).sessions.add(new long[]{start, end});
        }
    }

    public boolean isLoggedIn(String phone) {
        synchronized (lock) {
            return driver(phone).token != null;
        }
    }

    /** Whether the app has acked the push with this msg id. */
    public boolean isAcked(String msgId) {
        synchronized (lock) {
            return Boolean.TRUE.equals(pushAcks.get(msgId));
        }
    }

    // ---------------------------------------------------------------- console

    static final String HELP = String.join("\n",
            "commands:",
            "  drivers                                 drivers, duty, online time, current order",
            "  orders                                  orders and their status",
            "  places                                  known place names",
            "  dispatch <phone|*> <from> <to> [min]    offer a new order (push 1); min > 0: reservation",
            "  assign <phone> <from> <to> [6|9|10]     give a new order to a driver (push 6, 9 or 10)",
            "  assign <phone> <orderId> [6|9|10]       give an open order to a driver",
            "  cancel <orderId>                        cancel an order (push 12, or 11 to those offered)",
            "  notice <phone> <type> <orderId|-> <text> push a notice of any notify_type",
            "  announce [bomb] <title>                 add an announcement (bomb: pops up)",
            "  version <version> <url|apk> [force]     publish a newer app version (an apk file is served)",
            "  facepay <orderId> ok|fail               passenger's face-pay result (push 5)",
            "  logout <phone>                          log a driver out",
            "  acks                                    pushes and whether they were acked",
            "  quit");

    /** Runs one console command and returns what it prints. */
    public String command(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            switch (a[0]) {
                case "drivers":
                    synchronized (lock) {
                        return drivers.values().stream().map(d -> d.phone + " " + d.name + " " + d.carNo
                                + (d.token != null ? " 已登录" : " 未登录") + (d.duty == 1 ? " 出车" : " 收车")
                                + " 在线" + d.onlineSeconds() + "s 当前订单" + d.currentOrder + " 钱包" + d.available
                                + (d.conn != null ? " 已连接" : "")).collect(Collectors.joining("\n"));
                    }
                case "orders":
                    synchronized (lock) {
                        return orders.values().stream().map(o -> o.id + " " + o.statusName() + "(" + o.status + ") "
                                + o.from.name + " -> " + o.to.name + " 司机" + (o.owner == null ? "-" : o.owner)
                                + " 金额" + o.amount).collect(Collectors.joining("\n"));
                    }
                case "places":
                    return String.join(" ", places.keySet());
                case "dispatch":
                    return "order " + dispatchOrder(a[1], a[2], a[3], a.length > 4 ? Integer.parseInt(a[4]) : 0);
                case "assign":
                    if (orderStatus(a[2]) != 0)
                        return "order " + assignExisting(a[1], a[2], a.length > 3 ? Integer.parseInt(a[3]) : 6);
                    return "order " + assignOrder(a[1], a[2], a[3], a.length > 4 ? Integer.parseInt(a[4]) : 6);
                case "cancel":
                    cancelOrder(a[1]);
                    return "cancelled " + a[1];
                case "notice":
                    return "push " + pushNotice(a[1], Integer.parseInt(a[2]), "-".equals(a[3]) ? null : a[3],
                            line.trim().split("\\s+", 5).length > 4 ? line.trim().split("\\s+", 5)[4] : "");
                case "announce": {
                    boolean bomb = a.length > 1 && "bomb".equals(a[1]);
                    String title = line.trim().split("\\s+", bomb ? 3 : 2)[bomb ? 2 : 1];
                    return "announcement " + addAnnouncement(title, "公告", bomb);
                }
                case "version": {
                    boolean force = a.length > 3 && "force".equals(a[3]);
                    Path apk = Paths.get(a[2]);
                    if (Files.isRegularFile(apk))
                        return "version " + a[1] + " " + publishApk(a[1], apk.getFileName().toString(), Files.readAllBytes(apk), force);
                    publishVersion(a[1], a[2], force);
                    return "version " + a[1];
                }
                case "facepay":
                    facePayResult(a[1], "ok".equals(a[2]));
                    return "face pay " + a[2];
                case "logout":
                    logoutDriver(a[1]);
                    return "logged out " + a[1];
                case "acks":
                    synchronized (lock) {
                        return pushAcks.toString();
                    }
                default:
                    return HELP;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            return HELP;
        } catch (RuntimeException | IOException e) {
            return "error: " + e.getMessage();
        }
    }

    static void log(String s) {
        System.out.println("[stub-server] " + s);
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double parseDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : configuredPort());
        server.start();
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            if (line.trim().equals("quit")) {
                server.stop(1000);
                return;
            }
            System.out.println(server.command(line));
        }
        Thread.currentThread().join();      // no console (stdin closed): keep serving
    }
}
