/*
 * Turns a generic base response into a withdraw-apply reply. Code and text are copied and the
 * request type is set before branching. Code 0 decodes the typed payload, and any other code
 * stores an empty default response.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.WalletWithdrawApplyMessage;

public class WalletWithdrawApplyParser extends AbstractResponseParser<DriverService.WalletWithdrawApplyResponse> {

    @Override
    public Message parseResponse(DriverService.BaseResponse baseResponse) {

        WalletWithdrawApplyMessage message = new WalletWithdrawApplyMessage();

        message.setMsg(baseResponse.getMsg());
        message.setCode(baseResponse.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.WalletWithdrawApplyRequest);

        if (baseResponse.getCode() != 0) {
            message.setResponse(DriverService.WalletWithdrawApplyResponse.newBuilder().build());
            return message;
        }

        // The typed payload is read from unknown field 68, and only the first length-delimited
        // entry is used.
        ByteString field = baseResponse.getUnknownFields().getField(68).getLengthDelimitedList().get(0);
        try {
            // If decoding throws, the error is logged and the response stays unset even though
            // code is 0.
            message.setResponse(DriverService.WalletWithdrawApplyResponse.parseFrom(field));
        } catch (InvalidProtocolBufferException e) {
            Logger.error("WalletWithdrawApply.parseFrom", e);
        }
        return message;
    }
}
