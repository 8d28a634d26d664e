/*
 * Turns a BaseResponse into an AnnouceHistoryMessage tagged AnnouceHistoryRequest. The msg and
 * code are always copied; the AnnouceHistoryResponse is decoded from unknown field 47 only when
 * the code is 0, and an empty default response is attached otherwise.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.AnnouceHistoryMessage;
import com.quavivia.driver.websocket.message.Message;

public class AnnouceHistoryResponseParser extends AbstractResponseParser<AnnouceHistoryMessage> {
    @Override
    public Message parseResponse(DriverService.BaseResponse response) {
        AnnouceHistoryMessage message = new AnnouceHistoryMessage();
        message.setMsg(response.getMsg());
        message.setCode(response.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.AnnouceHistoryRequest);

        // For example code 2 returns here with the empty response and the response's msg intact.
        if (response.getCode() != 0) {
            message.setResponse(DriverService.AnnouceHistoryResponse.newBuilder().build());
            return message;
        }

        // the typed response is carried in an unknown length-delimited field
        ByteString bytes = response.getUnknownFields().getField(47)
                .getLengthDelimitedList().get(0);


        try {
            DriverService.AnnouceHistoryResponse announceBombResponse = DriverService.AnnouceHistoryResponse.parseFrom(bytes);
            message.setResponse(announceBombResponse);
        } catch (InvalidProtocolBufferException e) {
            // Bytes that fail to decode make the method log and return null, dropping the message
            // built above.
            Logger.error("AnnouceBombResponse.parseFrom", e);
            return null;
        }

        return message;
    }
}
