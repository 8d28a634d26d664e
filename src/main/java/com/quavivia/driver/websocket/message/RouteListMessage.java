/*
 * Typed reply holder carrying a RouteListResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class RouteListMessage extends Message<DriverService.RouteListResponse> {
    //路由列表
}
