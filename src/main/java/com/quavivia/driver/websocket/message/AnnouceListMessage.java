/*
 * Typed reply holder carrying an AnnouceListResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class AnnouceListMessage extends Message<DriverService.AnnouceListResponse> {
    //公告列表
}
