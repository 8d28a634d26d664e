/*
 * Reply holder whose payload is a TrackUploadResponse, despite the class name.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class TrackMsgConfirmMessage extends Message<DriverService.TrackUploadResponse> {
    //轨迹上传
}
