/*
 * Turns a BaseResponse for a wallet-finance request into a WalletFinanceMessage with the server's
 * msg and code. A nonzero code gets an empty WalletFinanceResponse. A zero code decodes
 * WalletFinanceResponse from unknown field 66.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.WalletFinanceMessage;

public class WalletFinanceParser extends AbstractResponseParser<DriverService.WalletFinanceResponse> {

    @Override
    public Message parseResponse(DriverService.BaseResponse baseResponse) {
        WalletFinanceMessage message = new WalletFinanceMessage();
        message.setMsg(baseResponse.getMsg());
        message.setCode(baseResponse.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.WalletFinanceRequest);

        if(baseResponse.getCode()!=0){
            message.setResponse(DriverService.WalletFinanceResponse.newBuilder().build());
            return message;
        }
        // Takes the first length-delimited value of field 66. A missing field leaves the list
        // empty, so get(0) throws IndexOutOfBoundsException.
        ByteString byteString = (ByteString) baseResponse.getUnknownFields()
                .getField(66)
                .getLengthDelimitedList().get(0);
        try {
            message.setResponse(DriverService.WalletFinanceResponse.parseFrom(byteString));
        } catch (InvalidProtocolBufferException e) {
            // The error is logged and swallowed, so the returned message carries no response.
            Logger.error("WalletFinanceResponse.parseFrom", e);
        }
        return message;

    }
}
