/*
 * Maps a BaseResponse to an AbnormalReportShowMessage for the AbnormalReportShowRequest type. On
 * success, code 0, the AbnormalReportShowResponse comes from unknown field 74; on a non-zero code
 * an empty default response is set and the field is never read.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.AbnormalReportShowMessage;
import com.quavivia.driver.websocket.message.Message;

public class AbnormalReportShowParser extends AbstractResponseParser<DriverService.AbnormalReportShowResponse> {
    @Override
    public Message parseResponse(DriverService.BaseResponse response) {
        AbnormalReportShowMessage message = new AbnormalReportShowMessage();
        message.setMsg(response.getMsg());
        message.setCode(response.getCode());
        // The request type is fixed here, not read from the response.
        message.setRequestType(DriverService.BaseRequest.RequestType.AbnormalReportShowRequest);

        if (response.getCode() != 0) {
            message.setResponse(DriverService.AbnormalReportShowResponse.newBuilder().build());
            return message;
        }

        // the typed response is carried in an unknown length-delimited field
        ByteString bytes = response.getUnknownFields().getField(74)
                .getLengthDelimitedList().get(0);

        try {
            DriverService.AbnormalReportShowResponse announceListResponse = DriverService.AbnormalReportShowResponse.parseFrom(bytes);
            message.setResponse(announceListResponse);
        } catch (InvalidProtocolBufferException e) {
            // If decoding fails, the error is logged and the message is returned with msg and code
            // but without a response, unlike the parsers that return null.
            Logger.error("AbnormalReportShowResponse.parseFrom", e);
        }

        return message;
    }
}
