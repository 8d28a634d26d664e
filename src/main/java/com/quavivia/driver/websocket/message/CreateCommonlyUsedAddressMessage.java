/*
 * Reply holder whose payload is CommonlyUsedAddressCreateResponse, a name in a different word
 * order.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class CreateCommonlyUsedAddressMessage extends Message<DriverService.CommonlyUsedAddressCreateResponse> {
    //创建常用地址
}
