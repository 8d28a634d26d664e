/*
 * Typed reply holder carrying an AppFileUploadResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class AppFileUploadMessage extends Message<DriverService.AppFileUploadResponse> {
    //文件上传
}
