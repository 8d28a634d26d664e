/*
 * Sends the app's system-level requests, namely startup init, the update check, the device record
 * and file uploads. Each method builds a BaseRequest with its extension and waits in sendAndWait
 * for one of the four mapped message classes, then converts the reply with Message.toReturn. init
 * and checkUpdateVersion both send app type 3. uploadAppFile raises the shared wait timeout for
 * its own call and then sets it back.
 */
package com.quavivia.driver.api.impl;

import android.text.TextUtils;

import com.weltario.controller.Return;
import com.quavivia.driver.annotation.MessageMapping;
import com.quavivia.driver.api.AppApi;
import com.quavivia.driver.proto.DriverService.AppFileUploadRequest;
import com.quavivia.driver.proto.DriverService.AppFileUploadResponse;
import com.quavivia.driver.proto.DriverService.BaseRequest;
import com.quavivia.driver.proto.DriverService.CheckUpdateVersionRequest;
import com.quavivia.driver.proto.DriverService.CheckUpdateVersionResponse;
import com.quavivia.driver.proto.DriverService.DeviceRecordRequest;
import com.quavivia.driver.proto.DriverService.DeviceRecordResponse;
import com.quavivia.driver.proto.DriverService.InitRequest;
import com.quavivia.driver.proto.DriverService.InitResponse;
import com.quavivia.driver.websocket.message.AppFileUploadMessage;
import com.quavivia.driver.websocket.message.CheckUpdateVersionMessage;
import com.quavivia.driver.websocket.message.DeviceFingerPrintMessage;
import com.quavivia.driver.websocket.message.InitMessage;
import com.quavivia.driver.websocket.message.Message;

@MessageMapping({InitMessage.class,
                        CheckUpdateVersionMessage.class,
                        DeviceFingerPrintMessage.class,
                        AppFileUploadMessage.class})
public class SystemControllerImpl extends BaseController implements AppApi {

    // Sends an init request that carries only the app type, and returns the reply as a Return.
    @Override
    public Return<InitResponse> init() {
        BaseRequest.Builder builder = newRequestBuilder(BaseRequest.RequestType.InitRequest);
        InitRequest.Builder request = InitRequest.newBuilder();
        request.setAppType(3);
        builder.setExtension(InitRequest.request, request.build());
        InitMessage message = sendAndWait(builder.build(), InitMessage.class);
        return Message.toReturn(message);
    }

    // Sends the same app type as init and returns the update-check reply as a Return.
    @Override
    public Return<CheckUpdateVersionResponse> checkUpdateVersion() {
        BaseRequest.Builder builder = newRequestBuilder(BaseRequest.RequestType.CheckUpdateVersionRequest);
        CheckUpdateVersionRequest.Builder request = CheckUpdateVersionRequest.newBuilder();
        request.setAppType(3);
        builder.setExtension(CheckUpdateVersionRequest.request, request.build());
        CheckUpdateVersionMessage message = sendAndWait(builder.build(), CheckUpdateVersionMessage.class);
        return Message.toReturn(message);
    }

    // Copies each device attribute one-to-one into the record request, with no defaults or
    // filtering applied here.
    @Override
    public Return<DeviceRecordResponse> uploadDeviceRecord(int osType, String osVersion, String appVersion, String model, int jailbreak, String deviceNumber, String cpuType, String serialNo, String mac, String deviceId, String idfv, String udid) {
        BaseRequest.Builder builder = newRequestBuilder(BaseRequest.RequestType.DeviceRecordRequest);
        DeviceRecordRequest.Builder request = DeviceRecordRequest.newBuilder();
        request.setOsType(osType);
        request.setOsVersion(osVersion);
        request.setAppVersion(appVersion);
        request.setModel(model);
        request.setJailbreak(jailbreak);
        request.setDeviceNumber(deviceNumber);
        request.setCpuType(cpuType);
        request.setSerialNo(serialNo);
        request.setMac(mac);
        request.setDeviceId(deviceId);
        request.setIdfv(idfv);
        request.setUdid(udid);
        builder.setExtension(DeviceRecordRequest.request, request.build());
        DeviceFingerPrintMessage message = sendAndWait(builder.build(), DeviceFingerPrintMessage.class);
        return Message.toReturn(message);
    }

    // Empty params or attachment are left unset. The attachment is sent as a string in the
    // request.
    @Override
    public Return<AppFileUploadResponse> uploadAppFile(int type, String params, String attachment) {
        // The timeout must be raised before sendAndWait, because that call blocks for the reply
        // and a large upload can take longer than the usual wait.
        setTimeout(60);
        BaseRequest.Builder builder = newRequestBuilder(BaseRequest.RequestType.AppFileUploadRequest);
        AppFileUploadRequest.Builder request = AppFileUploadRequest.newBuilder();
        request.setType(type);
        if (!TextUtils.isEmpty(params)) {
            request.setParams(params);
        }
        if (!TextUtils.isEmpty(attachment)) {
            request.setAttachment(attachment);
        }
        builder.setExtension(AppFileUploadRequest.request, request.build());
        AppFileUploadMessage message = sendAndWait(builder.build(), AppFileUploadMessage.class);
        // The timeout is shared by every request type, so it goes back to 10 seconds.
        setTimeout(10);
        return Message.toReturn(message);
    }

}
