/*
 * Declares the driver's account calls, wrapped in Return. They cover login with no arguments or by
 * phone, password and type, logout, password reset and change, code and phone checks, and business
 * switching. Further calls go on and off duty at an AMap location and fetch online time,
 * statistics and order acceptance settings. The interface also exposes the token and user id, the
 * logged-in driver info and two status flags, and through AddressApi it carries the common-address
 * calls.
 */
package com.quavivia.driver.api;

import com.amap.api.location.AMapLocation;
import com.weltario.controller.Return;
import com.quavivia.driver.proto.DriverService;

/**
 * User
 * 用户，登录，登出，上下班
 */

public interface UserApi extends AddressApi, ApiService {

    Return<DriverService.LoginResponse> login();

    Return<DriverService.LoginResponse> loginWithPhone(
            String phone,
            String password,
            String type
    );

    Return<DriverService.LogoutResponse> logout();

    /**
     * forgetPassword and verifyForgetPassword both return ForgetPwdResponse; only the first also
     * sends the new password.
     */
    Return<DriverService.ForgetPwdResponse> forgetPassword(
            String phone,
            String code,
            String newPwd
    );

    Return<DriverService.ForgetPwdResponse> verifyForgetPassword(
            String phone,
            String code
    );

    Return<DriverService.ChangePwdResponse> changePassword(
            String oldPwd,
            String newPwd
    );

    Return<DriverService.CheckCodeResponse> checkCode(
            String phone,
            int type
    );

    Return<DriverService.CheckPhoneResponse> checkPhone(
            String phone
    );


    Return<DriverService.SwitchBusinessResponse> switchBusiness(
            int type,
            int status,
            String reason
    );

    Return<DriverService.DutyOnResponse> dutyOn(AMapLocation location);

    Return<DriverService.DutyOffResponse> dutyOff(AMapLocation location);

    Return<DriverService.OnlineTimeResponse> getOnlineTime();

    Return<DriverService.StatisticsResponse> getStatistics(int timeType);

    /**
     * The accepted order settings go to the server as a single string.
     */
    Return<DriverService.DriverAcceptOrderSettingResponse> acceptOrderSetting(String accepts);

    String getToken();

    void setToken(String token);

    String getUserId();

    void setUserId(String userId);

    /**
     * Keeps the phone a driver entered when the server lets the device in without a password
     * (fs_driver_status 0); later requests carry it as user id.
     */
    void savePhone(String phone);

    boolean isOnline();

    boolean isOnDuty();

    DriverService.LoginResponse.Result.Driver_info getDriverInfo();
}
