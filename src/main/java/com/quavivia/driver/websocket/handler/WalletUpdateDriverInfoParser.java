/*
 * Builds the update-driver-info reply from a generic base response by copying code and text,
 * fixing the request type, and decoding the payload only on code 0. A non-zero code gets an empty
 * default response instead, so the payload is not null on that path.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.WalletUpdateDriverInfoMessage;

public class WalletUpdateDriverInfoParser extends AbstractResponseParser<DriverService.WalletUpdateDriverInfoResponse> {
    @Override
    public Message parseResponse(DriverService.BaseResponse baseResponse) {

        WalletUpdateDriverInfoMessage message = new WalletUpdateDriverInfoMessage();

        message.setMsg(baseResponse.getMsg());
        message.setCode(baseResponse.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.WalletUpdateDriverInfoRequest);

        if (baseResponse.getCode() != 0) {
            message.setResponse(DriverService.WalletUpdateDriverInfoResponse.newBuilder().build());
            return message;
        }

        // The payload travels as unknown field 71 of the base response, and its first
        // length-delimited value is the one decoded.
        ByteString field = baseResponse.getUnknownFields().getField(71).getLengthDelimitedList().get(0);
        try {
            message.setResponse(DriverService.WalletUpdateDriverInfoResponse.parseFrom(field));
        } catch (InvalidProtocolBufferException e) {
            Logger.error("WalletUpdateDriverInfoResponse.parseFrom", e);
        }

        return message;
    }
}
