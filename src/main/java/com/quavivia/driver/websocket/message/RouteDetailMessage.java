/*
 * Typed reply holder carrying a RouteDetailResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class RouteDetailMessage extends Message<DriverService.RouteDetailResponse> {
    //路由详情
}
