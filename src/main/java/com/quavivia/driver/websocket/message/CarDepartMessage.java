/*
 * Reply holder whose payload is the generic CarResponse, adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class CarDepartMessage extends Message<DriverService.CarResponse> {
    //车辆出发
}
