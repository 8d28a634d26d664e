/*
 * Converts a BaseResponse into an AbnormalReportItemsMessage tagged AbnormalReportItemsRequest,
 * with msg and code copied across. For code 0 the AbnormalReportItemsResponse is decoded from
 * unknown field 72; otherwise an empty default response is attached.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.AbnormalReportItemsMessage;
import com.quavivia.driver.websocket.message.Message;

public class AbnormalReportItemsParser extends AbstractResponseParser<DriverService.AbnormalReportItemsResponse> {


    @Override
    public Message parseResponse(DriverService.BaseResponse response) {
        AbnormalReportItemsMessage message = new AbnormalReportItemsMessage();
        message.setMsg(response.getMsg());
        message.setCode(response.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.AbnormalReportItemsRequest);

        // The error path attaches an empty default response rather than leaving the response
        // unset.
        if (response.getCode() != 0) {
            message.setResponse(DriverService.AbnormalReportItemsResponse.newBuilder().build());
            return message;
        }

        // the typed response is carried in an unknown length-delimited field
        ByteString bytes = response.getUnknownFields().getField(72)
                .getLengthDelimitedList().get(0);

        // Field 72 must exist when the code is 0: an absent unknown field has an empty list, so
        // get(0) throws IndexOutOfBoundsException, which this method does not catch.
        try {
            DriverService.AbnormalReportItemsResponse abnormalReportItemsResponse = DriverService.AbnormalReportItemsResponse.parseFrom(bytes);
            message.setResponse(abnormalReportItemsResponse);
        } catch (InvalidProtocolBufferException e) {
            Logger.error("AbnormalReportItemsResponse.parseFrom", e);
        }

        return message;
    }
}
