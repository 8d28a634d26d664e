/*
 * Reply holder whose payload is typed as AbnormalReportConfirmResponse, adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class AbnormalReportConfirmMessage extends Message<DriverService.AbnormalReportConfirmResponse> {
}
