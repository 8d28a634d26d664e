/*
 * Typed reply holder carrying a CommonlyUsedAddressListResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class CommonlyUsedAddressListMessage extends Message<DriverService.CommonlyUsedAddressListResponse> {
    //常用地址
}
