/*
 * Turns a BaseResponse for a wallet-personal request into a WalletPersonalMessage with the
 * server's msg and code. A nonzero code gets an empty WalletPersonalResponse. A zero code decodes
 * WalletPersonalResponse from unknown field 65.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.WalletPersonalMessage;

public class WalletPersonalParser extends AbstractResponseParser<DriverService.WalletPersonalResponse> {

    @Override
    public Message parseResponse(DriverService.BaseResponse baseResponse) {
        WalletPersonalMessage message = new WalletPersonalMessage();
        message.setMsg(baseResponse.getMsg());
        message.setCode(baseResponse.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.WalletPersonalRequest);

        if(baseResponse.getCode()!=0){
            message.setResponse(DriverService.WalletPersonalResponse.newBuilder().build());
            return message;
        }

        // Only the first value under field 65 is read. If the field is missing, get(0) throws
        // IndexOutOfBoundsException, which is not caught here.
        ByteString byteString = (ByteString) baseResponse.getUnknownFields().
                getField(65).
                getLengthDelimitedList().get(0);
        try {
            message.setResponse(DriverService.WalletPersonalResponse.parseFrom(byteString));
        } catch (InvalidProtocolBufferException e) {
            // A failed decode is only logged, so the message comes back with code 0 and its
            // response unset.
            Logger.error("WalletPersonal.parseFrom", e);
        }
        return message;

    }
}
