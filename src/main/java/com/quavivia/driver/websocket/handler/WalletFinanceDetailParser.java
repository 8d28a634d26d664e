/*
 * Turns a BaseResponse for a wallet-finance-detail request into a WalletFinanceDetailMessage with
 * the server's msg and code. A nonzero code gets an empty WalletFinanceDetailResponse and the
 * payload is not read. A zero code decodes WalletFinanceDetailResponse from unknown field 69.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.WalletFinanceDetailMessage;

public class WalletFinanceDetailParser extends AbstractResponseParser<DriverService.WalletFinanceDetailResponse>{

    @Override
    public Message parseResponse(DriverService.BaseResponse baseResponse){
        WalletFinanceDetailMessage message = new WalletFinanceDetailMessage();
        message.setMsg(baseResponse.getMsg());
        message.setCode(baseResponse.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.WalletFinanceDetailRequest);
        if(baseResponse.getCode() != 0){
            message.setResponse(DriverService.WalletFinanceDetailResponse.newBuilder().build());
            return message;
        }
        // Reads the first length-delimited value of field 69. If no such field exists, the list is
        // empty and get(0) throws.
        ByteString byteString = (ByteString) baseResponse.getUnknownFields()
                .getField(69)
                .getLengthDelimitedList().get(0);
        try {
            message.setResponse(DriverService.WalletFinanceDetailResponse.parseFrom(byteString));
        } catch (InvalidProtocolBufferException e) {
            // A decode failure is logged only, so callers get the message back with its response
            // unset.
            Logger.error("WalletFinanceDetailResponse.parseFrom", e);
        }
        return message;
    }

}
