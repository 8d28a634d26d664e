/*
 * Turns a BaseResponse for a track-upload request into a TrackMsgConfirmMessage with the server's
 * msg and code. A nonzero code gets an empty TrackUploadResponse. A zero code decodes
 * TrackUploadResponse from unknown field 38.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.TrackMsgConfirmMessage;

public class TrackResponseParse extends AbstractResponseParser<DriverService.TrackUploadResponse> {

    @Override
    public Message parseResponse(DriverService.BaseResponse baseResponse) {
        TrackMsgConfirmMessage message = new TrackMsgConfirmMessage();
        message.setMsg(baseResponse.getMsg());
        message.setCode(baseResponse.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.TrackUploadRequest);
        if(baseResponse.getCode()!=0){
            message.setResponse(DriverService.TrackUploadResponse.newBuilder().build());
            return message;
        }
        // Only the first length-delimited value of field 38 is read. If the field is absent,
        // get(0) throws IndexOutOfBoundsException.
        ByteString byteString = (ByteString) baseResponse.getUnknownFields()
                .getField(38)
                .getLengthDelimitedList().get(0);
        try {
            message.setResponse(DriverService.TrackUploadResponse.parseFrom(byteString));
        } catch (InvalidProtocolBufferException e) {
            // When decoding fails, the message is still returned with code 0 and no response set.
            Logger.error("TakenResponse.parseFrom", e);
        }
        return message;
    }
}
