/*
 * Produces an AnnouceListMessage for the AnnouceListRequest type: msg and code come straight from
 * the BaseResponse, and for code 0 the AnnouceListResponse is decoded from unknown field 35. Any
 * non-zero code returns early with an empty default response.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.AnnouceListMessage;
import com.quavivia.driver.websocket.message.Message;

public class AnnouceListResponseParser extends AbstractResponseParser<AnnouceListMessage> {
    @Override
    public Message parseResponse(DriverService.BaseResponse response) {
        AnnouceListMessage message = new AnnouceListMessage();
        message.setMsg(response.getMsg());
        message.setCode(response.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.AnnouceListRequest);

        if (response.getCode() != 0) {
            message.setResponse(DriverService.AnnouceListResponse.newBuilder().build());
            return message;
        }

        // the typed response is carried in an unknown length-delimited field
        ByteString bytes = response.getUnknownFields().getField(35)
                .getLengthDelimitedList().get(0);


        // Only the first length-delimited value of field 35 is decoded; any further values are
        // ignored.
        try {
            DriverService.AnnouceListResponse announceListResponse = DriverService.AnnouceListResponse.parseFrom(bytes);
            message.setResponse(announceListResponse);
        } catch (InvalidProtocolBufferException e) {
            // A parse error is logged and null is returned in place of the message.
            Logger.error("AnnouceListResponse.parseFrom", e);
            return null;
        }

        return message;
    }
}
