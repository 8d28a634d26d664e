/*
 * Reply holder whose payload is SwitchBusinessResponse, spelled differently from the class.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class SwitchBussinessMessage extends Message<DriverService.SwitchBusinessResponse> {
    //业务切换
}
