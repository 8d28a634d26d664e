/*
 * Declares app-level server calls, each returning its response wrapped in Return. They cover
 * startup init, uploading a file passed as a string with a type and timestamp, and sending a
 * device record built from hardware, OS, network, address and coordinate fields plus a status. A
 * fourth call checks for a newer app version.
 */
package com.quavivia.driver.api;

import com.weltario.controller.Return;
import com.quavivia.driver.proto.DriverService;

/**
 * App
 * app 初始化，上传文件与设备信息，更新检查
 */

public interface AppApi extends ApiService {

    Return<DriverService.InitResponse> init();

    Return<DriverService.AppFileUploadResponse> uploadAppFile(
            int fileType,
            String file,
            String timeStamp
    );

    Return<DriverService.DeviceRecordResponse> uploadDeviceRecord(
            int status,
            String deviceId,
            String brand,
            String model,
            int SdkVersion,
            String OsVersion,
            String version,
            String networkType,
            String operatorId,
            String address,
            String latitude,
            String longitude
    );

    Return<DriverService.CheckUpdateVersionResponse> checkUpdateVersion(
    );

}
