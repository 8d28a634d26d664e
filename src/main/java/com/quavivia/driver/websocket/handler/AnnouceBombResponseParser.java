/*
 * Builds an AnnouceBombMessage for the AnnouceBombRequest type from a BaseResponse, copying msg
 * and code. With code 0 the AnnouceBombResponse is decoded from unknown field 36; with any other
 * code an empty default response is attached and returned at once.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.AnnouceBombMessage;
import com.quavivia.driver.websocket.message.Message;

public class AnnouceBombResponseParser extends AbstractResponseParser<AnnouceBombMessage> {
    @Override
    public Message parseResponse(DriverService.BaseResponse response) {
        AnnouceBombMessage message = new AnnouceBombMessage();
        message.setMsg(response.getMsg());
        message.setCode(response.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.AnnouceBombRequest);

        // Code 0 is the only value that leads to reading field 36.
        if (response.getCode() != 0) {
            message.setResponse(DriverService.AnnouceBombResponse.newBuilder().build());
            return message;
        }

        // the typed response is carried in an unknown length-delimited field
        ByteString bytes = response.getUnknownFields().getField(36)
                .getLengthDelimitedList().get(0);


        try {
            DriverService.AnnouceBombResponse announceBombResponse = DriverService.AnnouceBombResponse.parseFrom(bytes);
            message.setResponse(announceBombResponse);
        } catch (InvalidProtocolBufferException e) {
            // Unlike the error-code path, a decode failure yields null, so the caller gets no
            // message at all, not even the msg and code.
            Logger.error("AnnouceBombResponse.parseFrom", e);
            return null;
        }

        return message;
    }
}
