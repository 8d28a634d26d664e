/*
 * Builds an AppFileUploadMessage from a BaseResponse for the AppFileUploadRequest type. Code 0
 * leads to decoding an AppFileUploadResponse from unknown field 56; a non-zero code attaches an
 * empty default response instead.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.AppFileUploadMessage;
import com.quavivia.driver.websocket.message.Message;

public class AppFileUploadResponseParser extends AbstractResponseParser<AppFileUploadMessage> {
    @Override
    public Message parseResponse(DriverService.BaseResponse response) {
        AppFileUploadMessage message = new AppFileUploadMessage();
        message.setMsg(response.getMsg());
        message.setCode(response.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.AppFileUploadRequest);

        // An error code returns before field 56 is looked up, so error responses need not carry
        // it.
        if (response.getCode() != 0) {
            message.setResponse(DriverService.AppFileUploadResponse.newBuilder().build());
            return message;
        }

        // the typed response is carried in an unknown length-delimited field
        ByteString bytes = response.getUnknownFields().getField(56)
                .getLengthDelimitedList().get(0);

        try {
            DriverService.AppFileUploadResponse appFileUploadResponse = DriverService.AppFileUploadResponse.parseFrom(bytes);
            message.setResponse(appFileUploadResponse);
        } catch (InvalidProtocolBufferException e) {
            // On InvalidProtocolBufferException the method logs and returns null instead of the
            // partly filled message.
            Logger.error("AppFileUploadResponse.parseFrom", e);
            return null;
        }

        return message;
    }
}
