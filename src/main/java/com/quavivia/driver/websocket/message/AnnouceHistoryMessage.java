/*
 * Typed reply holder carrying an AnnouceHistoryResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class AnnouceHistoryMessage extends Message<DriverService.AnnouceHistoryResponse> {
    //历史消息
}
