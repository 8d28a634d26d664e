/*
 * Typed reply holder carrying a ShowResponse payload and adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class ShowMessage extends Message<DriverService.ShowResponse> {
    //展示
}
