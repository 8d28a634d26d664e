/*
 * Handles driver account, duty and profile requests, and keeps the logged-in driver's record in
 * memory and in preferences. Each request method builds a BaseRequest with a typed extension,
 * blocks in sendAndWait for the matching message class from @MessageMapping, and converts the
 * reply with Message.toReturn. The shared state is driverInfo. The constructor restores it from
 * preferences, a successful login replaces it, dutyOn and dutyOff swap in a copy with a new duty
 * value, and logout or a LogoutEvent sets it to null. A successful login also pushes the record
 * into the session, the current order, the order level, the location upload config and the refresh
 * timer, so login() needs a stored record before it is called.
 */
package com.quavivia.driver.api.impl;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.weltario.controller.Return;
import com.weltario.log.Logger;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.quavivia.driver.DriverApplication;
import com.quavivia.driver.activity.setting.OrderLevelSetting;
import com.quavivia.driver.annotation.MessageMapping;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.CurrentOrderApi;
import com.quavivia.driver.api.ImApi;
import com.quavivia.driver.api.OrderApi;
import com.quavivia.driver.api.UserApi;
import com.quavivia.driver.model.OrderInfo;
import com.quavivia.driver.model.event.LogoutEvent;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.proto.DriverService.BaseRequest;
import com.quavivia.driver.proto.DriverService.ChangePwdRequest;
import com.quavivia.driver.proto.DriverService.ChangePwdResponse;
import com.quavivia.driver.proto.DriverService.CheckCodeRequest;
import com.quavivia.driver.proto.DriverService.CheckCodeResponse;
import com.quavivia.driver.proto.DriverService.CheckPhoneRequest;
import com.quavivia.driver.proto.DriverService.CheckPhoneResponse;
import com.quavivia.driver.proto.DriverService.CommonlyUsedAddressCreateRequest;
import com.quavivia.driver.proto.DriverService.CommonlyUsedAddressCreateResponse;
import com.quavivia.driver.proto.DriverService.CommonlyUsedAddressListRequest;
import com.quavivia.driver.proto.DriverService.CommonlyUsedAddressListResponse;
import com.quavivia.driver.proto.DriverService.DriverAcceptOrderSettingRequest;
import com.quavivia.driver.proto.DriverService.DriverAcceptOrderSettingResponse;
import com.quavivia.driver.proto.DriverService.DutyOffRequest;
import com.quavivia.driver.proto.DriverService.DutyOffResponse;
import com.quavivia.driver.proto.DriverService.DutyOnRequest;
import com.quavivia.driver.proto.DriverService.DutyOnResponse;
import com.quavivia.driver.proto.DriverService.ForgetPwdRequest;
import com.quavivia.driver.proto.DriverService.ForgetPwdResponse;
import com.quavivia.driver.proto.DriverService.LoginRequest;
import com.quavivia.driver.proto.DriverService.LoginResponse;
import com.quavivia.driver.proto.DriverService.LoginResponse.Result.Driver_info;
import com.quavivia.driver.proto.DriverService.LogoutRequest;
import com.quavivia.driver.proto.DriverService.LogoutResponse;
import com.quavivia.driver.proto.DriverService.OnlineTimeRequest;
import com.quavivia.driver.proto.DriverService.OnlineTimeResponse;
import com.quavivia.driver.proto.DriverService.StatisticsRequest;
import com.quavivia.driver.proto.DriverService.StatisticsResponse;
import com.quavivia.driver.proto.DriverService.SwitchBusinessRequest;
import com.quavivia.driver.proto.DriverService.SwitchBusinessResponse;
import com.quavivia.driver.uploadlocationservice.UploadLocationsUtils;
import com.quavivia.driver.util.CryptoUtil;
import com.quavivia.driver.util.KillProcessReporter;
import com.quavivia.driver.util.SpUtil;
import com.quavivia.driver.util.throwablelog.ThrowableLogUploader;
import com.quavivia.driver.websocket.UserSession;
import com.quavivia.driver.websocket.message.ChangePwdMessage;
import com.quavivia.driver.websocket.message.CheckCodeMessage;
import com.quavivia.driver.websocket.message.CheckPhoneMessage;
import com.quavivia.driver.websocket.message.CommonlyUsedAddressListMessage;
import com.quavivia.driver.websocket.message.CreateCommonlyUsedAddressMessage;
import com.quavivia.driver.websocket.message.DriverAcceptOrderSettingMessage;
import com.quavivia.driver.websocket.message.DutyOffMessage;
import com.quavivia.driver.websocket.message.DutyOnMessage;
import com.quavivia.driver.websocket.message.ForgetPwdMessage;
import com.quavivia.driver.websocket.message.LoginMessage;
import com.quavivia.driver.websocket.message.LogoutMessage;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.OnlineTimeMessage;
import com.quavivia.driver.websocket.message.StatisticsMessage;
import com.quavivia.driver.websocket.message.SwitchBussinessMessage;

import org.java_websocket.util.Base64;

import java.io.IOException;

/**
 * Lists the reply classes this controller is mapped to. Every request method below waits in
 * sendAndWait for one of these classes, so a new request type needs its message class added here
 * as well.
 */
@MessageMapping({
                        CheckCodeMessage.class,
                        CheckPhoneMessage.class,
                        LoginMessage.class,
                        LogoutMessage.class,
                        DutyOnMessage.class,
                        DutyOffMessage.class,
                        ForgetPwdMessage.class,
                        ChangePwdMessage.class,
                        CommonlyUsedAddressListMessage.class,
                        CreateCommonlyUsedAddressMessage.class,
                        OnlineTimeMessage.class,
                        StatisticsMessage.class,
                        SwitchBussinessMessage.class,
                        DriverAcceptOrderSettingMessage.class
                })
public class DriverControllerImpl extends BaseController implements UserApi {

    // Preference key for the Base64 form of the serialized Driver_info. saveDriverInfo writes it,
    // loadDriverInfo reads it, and logout and DriverApplication.clearSession clear it.
    public static final String DRIVER_INFO_KEY = "driver_info";
    // Caps the string sent as the phone model. "Android " is 8 characters, so a 15-character model
    // gives 23 characters and is cut to 20, dropping its last 3 characters, while a 5-character
    // model gives 13 and is kept whole.
    private static final int MAX_MODEL_LENGTH = 20;

    // A null value means no driver is logged in, and isOnline and isOnDuty read it that way. The
    // record is replaced as a whole and never edited in place.
    private Driver_info driverInfo;
    // The value given through setToken and returned by getToken. Both login calls send it as the
    // device id, and send an empty string while it is null.
    private String deviceId;
    // Set through setUserId. getUserId reads the user id kept in UserSession (the phone).
    private String imDriverId;

    // Restores the last saved driver record. If nothing is stored or decoding fails, driverInfo
    // stays null and UserSession is left as it was.
    public DriverControllerImpl() {
        loadDriverInfo();
        if (null != driverInfo) {
            // Copies the stored token and phone into UserSession before any request is made.
            // login() later sends this token back as its local token.
            UserSession.getInstance().setToken(driverInfo.getToken());
            UserSession.getInstance().setUserId(driverInfo.getPhone());
        }
    }


    // Looks up the OrderApi in ApiRegistry on every call instead of caching it, so applyTimeout
    // and stopTimeout always act on the currently registered instance.
    private OrderApi getTimeoutController() {
        return ApiRegistry.getApi(OrderApi.class);
    }

    @Override
    public Return<ChangePwdResponse> changePassword(String oldPwd, String newPwd) {
        // Needs a logged-in driver, because driverInfo is dereferenced with no null check. Both
        // passwords go through CryptoUtil.encrypt, and a null or empty phone is sent as "".
        BaseRequest.Builder builder = newRequestBuilder(BaseRequest.RequestType.ChangePwdRequest);
        ChangePwdRequest.Builder request = ChangePwdRequest.newBuilder();
        request.setOldPassword(CryptoUtil.encrypt(oldPwd));
        request.setPassword(CryptoUtil.encrypt(newPwd));
        request.setUsername(TextUtils.isEmpty(driverInfo.getPhone()) ? "" : driverInfo.getPhone());
        request.setCheckcode("123456");
        builder.setExtension(ChangePwdRequest.request, request.build());
        BaseRequest req = builder.build();
        ChangePwdMessage message = sendAndWait(req, ChangePwdMessage.class);
        return Message.toReturn(message);
    }

    @Override
    public Return<ForgetPwdResponse> forgetPassword(String phone, String checkCode, String idCard) {
        // Step "1" of the two-step reset sends the check code and id card, with the phone as both
        // request user id and payload phone. verifyForgetPassword sends step "2" with the new
        // password.
        BaseRequest.Builder builder = newRequestBuilder(BaseRequest.RequestType.ForgetPwdRequest);
        builder.setUserId(phone);
        ForgetPwdRequest.Builder request = ForgetPwdRequest.newBuilder();
        request.setPhone(phone);
        request.setCheckcode(checkCode);
        request.setIdCard(idCard);
        request.setStep("1");
        builder.setExtension(ForgetPwdRequest.request, request.build());
        BaseRequest req = builder.build();
        ForgetPwdMessage message = sendAndWait(req, ForgetPwdMessage.class);
        return Message.toReturn(message);
    }

    @Override
    public Return<ForgetPwdResponse> verifyForgetPassword(String phone, String password) {
        // Step "2" of the reset uses the same request type as step 1 but sends only the phone and
        // the encrypted new password, with no check code or id card.
        BaseRequest.Builder builder = newRequestBuilder(BaseRequest.RequestType.ForgetPwdRequest);
        builder.setUserId(phone);
        ForgetPwdRequest.Builder request = ForgetPwdRequest.newBuilder();
        request.setPassword(CryptoUtil.encrypt(password));
        request.setPhone(phone);
        request.setStep("2");
        builder.setExtension(ForgetPwdRequest.request, request.build());
        BaseRequest req = builder.build();
        ForgetPwdMessage message = sendAndWait(req, ForgetPwdMessage.class);
        return Message.toReturn(message);
    }

    @Override
    public Return<LoginResponse> loginWithPhone(String phone, String password, String checkCode) {
        // Logs in with credentials entered by the user. The phone is the request user id and the
        // username, and the password is encrypted with CryptoUtil.
        BaseRequest.Builder builder = newRequestBuilder(BaseRequest.RequestType.LoginRequest);
        builder.setUserId(phone);
        LoginRequest.Builder request = LoginRequest.newBuilder();
        request.setUsername(phone)
                .setPassword(CryptoUtil.encrypt(password))
                .setCheckCode(checkCode)
                .setDeviceId(getToken() == null ? "" : getToken())
                .setAppVersion("1.9.7")
                .setIosVersion(String.valueOf(Build.VERSION.SDK_INT))
                .setIphoneVersion(getPhoneModel())
                .setMobileNetwork("")
                .setNetworkOperator("")
                .setLongitude("")
                .setLatitude("");
        builder.setExtension(LoginRequest.request, request.build());
        BaseRequest req = builder.build();
        LoginMessage message = sendAndWait(req, LoginMessage.class);

        // On reply code 0 the new record is saved first and then fanned out to the order, session,
        // order level, location config, refresh timer, IM check and analytics. Only this login
        // path starts the IM check. On any other reply the local state is left untouched.
        if (null != message && message.getCode() == 0) {
            driverInfo = message.getResponse().getResult().getDriverInfo();
            saveDriverInfo(driverInfo);
            saveOrderInfo(driverInfo.getOrderId(), driverInfo.getOrderStatus(), driverInfo.getServiceType());
            bindWebSocketAccount(driverInfo);
            applyOrderLevel(driverInfo);
            startLocationUpload(driverInfo);
            applyTimeout(driverInfo);
            syncImLogin(driverInfo.getImDriverId(), driverInfo.getToken());
            MobclickAgent.onProfileSignIn(driverInfo.getPhone());
            ThrowableLogUploader.upload();
            KillProcessReporter.uploadPending();
            // A duty value of 1 means on duty, matching withDuty, which writes 1 for on and 2 for
            // off. The location upload service is started only for a driver who is already on duty
            // when logging in.
            if (driverInfo.getDuty() == 1) {
                Log.d("DriverControllerImpl", "startUploadLocationService");
                startUploadLocationService(DriverApplication.getAppDelegate().getApplicationContext());
            }
        }
        return Message.toReturn(message);
    }

    // Builds a new OrderInfo from the login record's order id, status and service type and hands
    // it to CurrentOrderApi. Whatever the server sent, including empty values, replaces the
    // current order.
    private void saveOrderInfo(String orderId, int orderStatus, int orderType) {
        CurrentOrderApi currentOrderApi = ApiRegistry.getApi(CurrentOrderApi.class);
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setOrderId(orderId);
        orderInfo.setStatus(orderStatus);
        orderInfo.setServiceType(orderType);
        currentOrderApi.setOrderInfo(orderInfo);
    }

    // Passes the IM driver id and the login token to ImApi.checkImAvailable. async() starts the
    // call, and its result is not awaited or read here.
    private void syncImLogin(String userId, String password) {
        ImApi imApi = ApiRegistry.getApi(ImApi.class);
        Return<?> result = imApi.checkImAvailable(userId, password);
        result.async();
    }

    // Prefixes the device model with "Android " and truncates the result to MAX_MODEL_LENGTH
    // characters.
    private String getPhoneModel() {
        String model = "Android " + Build.MODEL;
        return model.substring(0, Math.min(MAX_MODEL_LENGTH, model.length()));
    }

    @Override
    public Return<CommonlyUsedAddressListResponse> getCommonlyUsedAddressList() {
        BaseRequest.Builder builder = newRequestBuilder(BaseRequest.RequestType.CommonlyUsedAddressListRequest);
        CommonlyUsedAddressListRequest.Builder request = CommonlyUsedAddressListRequest.newBuilder();
        builder.setExtension(CommonlyUsedAddressListRequest.request, request.build());
        BaseRequest req = builder.build();
        CommonlyUsedAddressListMessage message = sendAndWait(req, CommonlyUsedAddressListMessage.class);
        return Message.toReturn(message);
    }

    // The poi and its LatLonPoint must be non-null. orderType is sent as the address type id, and
    // coordinates are sent as decimal strings. An empty title or snippet leaves the poi name or
    // address unset instead of sending "".
    @Override
    public Return<CommonlyUsedAddressCreateResponse> createCommonlyUsedAddress(int orderType, PoiItem poi) {
        BaseRequest.Builder builder = newRequestBuilder(BaseRequest.RequestType.CommonlyUsedAddressCreateRequest);
        CommonlyUsedAddressCreateRequest.Builder request = CommonlyUsedAddressCreateRequest.newBuilder();
        request.setAddressTypeId(orderType);
        request.setLatitude(String.valueOf(poi.getLatLonPoint().getLatitude()));
        request.setLongitude(String.valueOf(poi.getLatLonPoint().getLongitude()));
        if (!TextUtils.isEmpty(poi.getTitle())) {
            request.setPoiName(poi.getTitle());
        }
        if (!TextUtils.isEmpty(poi.getSnippet())) {
            request.setPoiAddress(poi.getSnippet());
        }
        builder.setExtension(CommonlyUsedAddressCreateRequest.request, request.build());
        BaseRequest req = builder.build();
        CreateCommonlyUsedAddressMessage message = sendAndWait(req, CreateCommonlyUsedAddressMessage.class);
        return Message.toReturn(message);
    }

    // Returns the device id held in deviceId, not the session token kept in UserSession.
    @Override
    public String getToken() {
        return deviceId;
    }

    @Override
    public void setToken(String token) {
        deviceId = token;
    }

    @Override
    public Return<DriverAcceptOrderSettingResponse> acceptOrderSetting(String downLevel) {
        BaseRequest.Builder builder = newRequestBuilder(BaseRequest.RequestType.DriverAcceptOrderSettingRequest);
        DriverAcceptOrderSettingRequest.Builder request = DriverAcceptOrderSettingRequest.newBuilder();
        request.setDownLevel(downLevel);
        builder.setExtension(DriverAcceptOrderSettingRequest.request, request.build());
        BaseRequest req = builder.build();
        DriverAcceptOrderSettingMessage message = sendAndWait(req, DriverAcceptOrderSettingMessage.class);
        return Message.toReturn(message);
    }

    @Override
    public void setUserId(String userId) {
        imDriverId = userId;
    }

    // Writes the phone into UserSession, which is where getUserId reads it back from.
    @Override
    public void savePhone(String phone) {
        UserSession.getInstance().setUserId(phone);
    }

    @Override
    public String getUserId() {
        return UserSession.getInstance().getUserId();
    }

    // Returns a new record built from the given one with only the duty changed, 1 for on and 2 for
    // off. The record passed in must be non-null.
    private Driver_info withDuty(Driver_info driverInfo, boolean isOn) {
        Driver_info.Builder builder = Driver_info.newBuilder(driverInfo);
        builder.setDuty(isOn ? 1 : 2);
        return builder.build();
    }

    // Stores the serialized record as a Base64 string so that it fits a string preference.
    // loadDriverInfo reverses both steps.
    private void saveDriverInfo(Driver_info driverInfo) {
        String str = Base64.encodeBytes(driverInfo.toByteArray());
        SpUtil.putString(DRIVER_INFO_KEY, str);
    }

    // Writing null makes loadDriverInfo find an empty value and leave driverInfo null.
    private void clearDriverInfo() {
        SpUtil.putString(DRIVER_INFO_KEY, null);
    }

    private void bindWebSocketAccount(Driver_info driverInfo) {
        UserSession.getInstance().setToken(driverInfo.getToken());
        UserSession.getInstance().setUserId(driverInfo.getPhone());
    }

    // The current level falls back to the allowed level when the down level is empty. For example,
    // allowed "3" with down "" gives current "3", and allowed "3" with down "2" gives current "2".
    private void applyOrderLevel(Driver_info driverInfo) {
        OrderLevelSetting.getInstance().setAllowOrderLevel(driverInfo.getAllowOrderLevel());
        OrderLevelSetting.getInstance().setCurrentLevel(TextUtils.isEmpty(driverInfo.getDownLevel()) ?
                driverInfo.getAllowOrderLevel() : driverInfo.getDownLevel());
    }

    // The last argument is true only when duty is 1, so the upload config records whether the
    // driver is on duty at login.
    private void startLocationUpload(Driver_info driverInfo) {
        UploadLocationsUtils.saveUploadConfig(driverInfo.getToken(), driverInfo.getPhone(), driverInfo.getLevelId(),
                driverInfo.getDriverFreeInterval(), (driverInfo.getDuty() == 1));
    }

    // Decodes the Base64 preference and parses it into a Driver_info. An IOException from decoding
    // or parsing is logged and leaves driverInfo unchanged.
    private void loadDriverInfo() {
        String str = SpUtil.getString(DRIVER_INFO_KEY, null);
        if (!TextUtils.isEmpty(str)) {
            try {
                driverInfo = DriverService.LoginResponse.Result.Driver_info
                                     .parseFrom(Base64.decode(str));
            } catch (IOException e) {
                Logger.error("Driver_info.parseFrom", e);
            }
        }
    }

    @Override
    public Return<LoginResponse> login() {
        BaseRequest.Builder builder = newRequestBuilder(BaseRequest.RequestType.LoginRequest);
        builder.setUserId(driverInfo.getPhone());
        LoginRequest.Builder request = LoginRequest.newBuilder();
        request.setUsername(driverInfo.getPhone())
                .setPassword("123456")
                .setCheckCode("123456")
                .setDeviceId(getToken() == null ? "" : getToken())
                .setAppVersion("1.9.7")
                .setIosVersion(String.valueOf(Build.VERSION.SDK_INT))
                .setIphoneVersion(getPhoneModel())
                .setMobileNetwork("")
                .setNetworkOperator("")
                .setLongitude("")
                .setLatitude("")
                .setLocalToken(UserSession.getInstance().getToken());
        builder.setExtension(LoginRequest.request, request.build());
        BaseRequest req = builder.build();
        LoginMessage message = sendAndWait(req, LoginMessage.class);

        // Runs the same success steps as loginWithPhone except the IM check. Any failure,
        // including a null reply, goes to the else branch.
        if (Message.success(message)) {
            driverInfo = message.getResponse().getResult().getDriverInfo();
            saveDriverInfo(driverInfo);
            saveOrderInfo(driverInfo.getOrderId(), driverInfo.getOrderStatus(), driverInfo.getServiceType());
            bindWebSocketAccount(driverInfo);
            applyOrderLevel(driverInfo);
            startLocationUpload(driverInfo);
            applyTimeout(driverInfo);
            MobclickAgent.onProfileSignIn(driverInfo.getPhone());
            KillProcessReporter.uploadPending();
            ThrowableLogUploader.upload();
            if (driverInfo.getDuty() == 1) {
                Log.d("DriverControllerImpl", "startUploadLocationService");
                startUploadLocationService(DriverApplication.getAppDelegate().getApplicationContext());
            }
        } else {
            // A failed silent login clears everything, as a LogoutEvent would. onLogout does not
            // read its argument, so passing null is allowed.
            onLogout(null);
        }
        return Message.toReturn(message);
    }

    private void startUploadLocationService(Context context) {
        UploadLocationsUtils.startService(context);
    }

    // Sets the refresh interval from the login's timeout, then calls startRefresh once at once.
    // That call's Return is not read here.
    private void applyTimeout(Driver_info driverInfo) {
        // The refresh interval must be set before startRefresh, so the first refresh already uses
        // the timeout from the login record.
        OrderApi timeoutController = getTimeoutController();
        timeoutController.setRefreshInterval(driverInfo.getTimeout());
        timeoutController.startRefresh();
    }

    // Stops the refresh started by applyTimeout. Both logout paths call it.
    private void stopTimeout() {
        OrderApi timeoutController = getTimeoutController();
        timeoutController.stopRefresh();
    }

    @Override
    public Driver_info getDriverInfo() {
        return driverInfo;
    }

    // Reports only whether a driver record is held locally, without contacting the server.
    @Override
    public boolean isOnline() {
        return null != driverInfo;
    }

    @Override
    public Return<DutyOnResponse> dutyOn(AMapLocation location) {
        BaseRequest.Builder builder = newRequestBuilder(BaseRequest.RequestType.DutyOnRequest);
        DutyOnRequest.Builder request = DutyOnRequest.newBuilder();
        request.setLatitude(String.valueOf(location.getLatitude()));
        request.setLongitude(String.valueOf(location.getLongitude()));
        request.setAltitude(String.valueOf(location.getAltitude()));
        request.setSpeed(String.valueOf(location.getSpeed()));
        request.setGpsTime(String.valueOf(location.getTime()));
        builder.setExtension(DutyOnRequest.request, request.build());
        BaseRequest req = builder.build();
        DutyOnMessage message = sendAndWait(req, DutyOnMessage.class);
        if (Message.success(message)) {
            driverInfo = withDuty(driverInfo, true);
            saveDriverInfo(driverInfo);
        }
        return Message.toReturn(message);
    }

    @Override
    public boolean isOnDuty() {
        // A null record counts as off duty.
        return null != driverInfo && driverInfo.getDuty() == 1;
    }

    @Override
    public Return<DutyOffResponse> dutyOff(AMapLocation location) {
        BaseRequest.Builder builder = newRequestBuilder(BaseRequest.RequestType.DutyOffRequest);
        DutyOffRequest.Builder request = DutyOffRequest.newBuilder();
        if (null != location) {
            request.setLatitude(String.valueOf(location.getLatitude()));
            request.setLongitude(String.valueOf(location.getLongitude()));
            request.setAltitude(String.valueOf(location.getAltitude()));
            request.setSpeed(String.valueOf(location.getSpeed()));
            request.setGpsTime(String.valueOf(location.getTime()));
        }
        builder.setExtension(DutyOffRequest.request, request.build());
        BaseRequest req = builder.build();
        DutyOffMessage message = sendAndWait(req, DutyOffMessage.class);
        if (Message.success(message)) {
            driverInfo = withDuty(driverInfo, false);
            saveDriverInfo(driverInfo);
        }
        return Message.toReturn(message);
    }

    @Override
    public Return<CheckCodeResponse> checkCode(String phone, int action) {
        // action is not sent with the request
        BaseRequest.Builder builder = newRequestBuilder(BaseRequest.RequestType.CheckCodeRequest);
        builder.setUserId(phone);
        // The check code is requested as a non-voice code, sent as the string "false", for the
        // given phone.
        CheckCodeRequest.Builder request = CheckCodeRequest.newBuilder();
        request.setUsername(phone);
        request.setIsVoice("false");
        builder.setExtension(CheckCodeRequest.request, request.build());
        BaseRequest req = builder.build();
        CheckCodeMessage message = sendAndWait(req, CheckCodeMessage.class);
        return Message.toReturn(message);
    }

    @Override
    public Return<CheckPhoneResponse> checkPhone(String phone) {
        BaseRequest.Builder builder = newRequestBuilder(BaseRequest.RequestType.CheckPhoneRequest);
        builder.setUserId(phone);
        CheckPhoneRequest.Builder request = CheckPhoneRequest.newBuilder();
        request.setPhone(phone);
        builder.setExtension(CheckPhoneRequest.request, request.build());
        BaseRequest req = builder.build();
        CheckPhoneMessage message = sendAndWait(req, CheckPhoneMessage.class);
        return Message.toReturn(message);
    }

    @Override
    public Return<OnlineTimeResponse> getOnlineTime() {
        BaseRequest.Builder builder = newRequestBuilder(BaseRequest.RequestType.OnlineTimeRequest);
        OnlineTimeRequest.Builder request = OnlineTimeRequest.newBuilder();
        builder.setExtension(OnlineTimeRequest.request, request.build());
        BaseRequest req = builder.build();
        OnlineTimeMessage message = sendAndWait(req, OnlineTimeMessage.class);
        return Message.toReturn(message);
    }

    @Override
    public Return<StatisticsResponse> getStatistics(int type) {
        BaseRequest.Builder builder = newRequestBuilder(BaseRequest.RequestType.StatisticsRequest);
        StatisticsRequest.Builder request = StatisticsRequest.newBuilder();
        request.setType(type);
        builder.setExtension(StatisticsRequest.request, request.build());
        BaseRequest req = builder.build();
        StatisticsMessage message = sendAndWait(req, StatisticsMessage.class);
        return Message.toReturn(message);
    }

    @Override
    public Return<SwitchBusinessResponse> switchBusiness(int type, int enabled, String params) {
        BaseRequest.Builder builder = newRequestBuilder(BaseRequest.RequestType.SwitchBusinessRequest);
        SwitchBusinessRequest.Builder request = SwitchBusinessRequest.newBuilder();
        request.setType(type);
        if (enabled != -1) {
            request.setEnabled(enabled);
        }
        if (!TextUtils.isEmpty(params)) {
            request.setParams(params);
        }
        builder.setExtension(SwitchBusinessRequest.request, request.build());
        BaseRequest req = builder.build();
        SwitchBussinessMessage message = sendAndWait(req, SwitchBussinessMessage.class);
        return Message.toReturn(message);
    }

    @Override
    public Return<LogoutResponse> logout() {
        BaseRequest.Builder builder = newRequestBuilder(BaseRequest.RequestType.LogoutRequest);
        LogoutRequest.Builder request = LogoutRequest.newBuilder();
        builder.setExtension(LogoutRequest.request, request.build());
        BaseRequest req = builder.build();
        LogoutMessage message = sendAndWait(req, LogoutMessage.class);
        if (Message.success(message)) {
            driverInfo = null;
            KillProcessReporter.getHandler().removeCallbacksAndMessages(null);
            UserSession.getInstance().clear();
            clearDriverInfo();
            stopTimeout();
            MobclickAgent.onProfileSignOff();
        }
        return Message.toReturn(message);
    }

    // Otto subscriber for LogoutEvent, and also called directly by login() on failure. It clears
    // the session and the stored record, blanks the location upload token and order, and stops the
    // refresh timer, without contacting the server.
    @Subscribe
    public void onLogout(LogoutEvent event) {
        driverInfo = null;
        UserSession.getInstance().clear();
        clearDriverInfo();
        UploadLocationsUtils.saveToken("");
        UploadLocationsUtils.saveOrderInfo(null);
        stopTimeout();
    }

}
