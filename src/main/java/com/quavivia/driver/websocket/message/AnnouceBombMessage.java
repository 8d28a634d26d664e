/*
 * Typed reply holder carrying an AnnouceBombResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class AnnouceBombMessage extends Message<DriverService.AnnouceBombResponse> {
    //公告弹窗
}
