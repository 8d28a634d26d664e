/*
 * Reply holder whose payload is a DeviceRecordResponse, despite the class name.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class DeviceFingerPrintMessage extends Message<DriverService.DeviceRecordResponse> {
}
