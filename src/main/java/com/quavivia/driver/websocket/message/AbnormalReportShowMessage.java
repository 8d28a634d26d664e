/*
 * Reply holder whose payload is typed as AbnormalReportShowResponse, adding no members.
 */
package com.quavivia.driver.websocket.message;

import com.quavivia.driver.proto.DriverService;

public class AbnormalReportShowMessage extends Message<DriverService.AbnormalReportShowResponse> {
}
