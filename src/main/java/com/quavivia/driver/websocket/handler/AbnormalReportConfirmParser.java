/*
 * Builds an AbnormalReportConfirmMessage from a BaseResponse, copying msg and code and tagging it
 * with the AbnormalReportConfirmRequest type. A zero code means the typed response is decoded from
 * unknown field 73; any other code gets an empty default response.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.AbnormalReportConfirmMessage;
import com.quavivia.driver.websocket.message.Message;

public class AbnormalReportConfirmParser extends AbstractResponseParser<DriverService.AbnormalReportConfirmResponse> {
    @Override
    public Message parseResponse(DriverService.BaseResponse response) {
        AbnormalReportConfirmMessage message = new AbnormalReportConfirmMessage();
        message.setMsg(response.getMsg());
        message.setCode(response.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.AbnormalReportConfirmRequest);

        // Non-zero codes, such as 1 or -1, return here without touching field 73.
        if (response.getCode() != 0) {
            message.setResponse(DriverService.AbnormalReportConfirmResponse.newBuilder().build());
            return message;
        }

        // the typed response is carried in an unknown length-delimited field
        ByteString bytes = response.getUnknownFields().getField(73)
                .getLengthDelimitedList().get(0);

        try {
            DriverService.AbnormalReportConfirmResponse abnormalReportConfirmResponse = DriverService.AbnormalReportConfirmResponse.parseFrom(bytes);
            message.setResponse(abnormalReportConfirmResponse);
        } catch (InvalidProtocolBufferException e) {
            // A decode failure is only logged: the message still comes back with msg and code but
            // no response set.
            Logger.error("ConfirmResponse.parseFrom", e);
        }

        return message;
    }
}
