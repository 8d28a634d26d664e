/*
 * Typed reply holder carrying a RouteOperateResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class RouteOperateMessage extends Message<DriverService.RouteOperateResponse> {
    //路由操作
}
