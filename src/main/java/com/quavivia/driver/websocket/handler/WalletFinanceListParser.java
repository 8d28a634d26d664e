/*
 * Turns a BaseResponse for a wallet-finance-list request into a WalletFinanceListMessage with the
 * server's msg and code. A nonzero code gets an empty WalletFinanceListResponse. A zero code
 * decodes WalletFinanceListResponse from unknown field 64.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.WalletFinanceListMessage;

public class WalletFinanceListParser extends AbstractResponseParser<DriverService.WalletFinanceListResponse> {
    @Override
    public Message parseResponse(DriverService.BaseResponse baseResponse) {
        WalletFinanceListMessage message = new WalletFinanceListMessage();
        message.setMsg(baseResponse.getMsg());
        message.setCode(baseResponse.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.WalletFinanceListRequest);

        if(baseResponse.getCode()!=0){
            message.setResponse(DriverService.WalletFinanceListResponse.newBuilder().build());
            return message;
        }

        // Only the first value of field 64 is read. If it is absent, get(0) throws
        // IndexOutOfBoundsException, which propagates to the caller.
        ByteString byteString = (ByteString) baseResponse.getUnknownFields().
                getField(64).
                getLengthDelimitedList().get(0);
        try {
            message.setResponse(DriverService.WalletFinanceListResponse.parseFrom(byteString));
        } catch (InvalidProtocolBufferException e) {
            // After a decode failure the method still returns the message, with code 0 and no
            // response.
            Logger.error("WalletFinanceListResponse.parseFrom", e);
        }
        return message;
    }
}
