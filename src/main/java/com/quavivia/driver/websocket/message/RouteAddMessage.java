/*
 * Typed reply holder carrying a RouteAddResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class RouteAddMessage extends Message<DriverService.RouteAddResponse> {
    //路由添加
}
