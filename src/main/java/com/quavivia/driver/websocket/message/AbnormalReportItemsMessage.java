/*
 * Reply holder whose payload is typed as AbnormalReportItemsResponse, adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class AbnormalReportItemsMessage extends Message<DriverService.AbnormalReportItemsResponse> {
}
