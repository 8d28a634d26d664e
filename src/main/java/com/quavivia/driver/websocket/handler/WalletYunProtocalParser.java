/*
 * Converts a generic base response into a wallet protocol reply by copying code and text and
 * setting the request type. A non-zero code returns at once with an empty default response, and
 * code 0 decodes the payload from an unknown field.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.WalletYunProtocolMessage;

public class WalletYunProtocalParser extends AbstractResponseParser<DriverService.WalletYunProtocalResponse> {
    @Override
    public Message parseResponse(DriverService.BaseResponse baseResponse) {

        WalletYunProtocolMessage message = new WalletYunProtocolMessage();

        message.setMsg(baseResponse.getMsg());
        message.setCode(baseResponse.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.WalletYunProtocalRequest);

        if (baseResponse.getCode() != 0) {
            message.setResponse(DriverService.WalletYunProtocalResponse.newBuilder().build());
            return message;
        }

        // Unknown field 70 holds the payload, and its first length-delimited entry is decoded.
        ByteString field = baseResponse.getUnknownFields().getField(70).getLengthDelimitedList().get(0);
        try {
            // A parse failure is only logged and leaves the response unset, even though code
            // remains 0.
            message.setResponse(DriverService.WalletYunProtocalResponse.parseFrom(field));
        } catch (InvalidProtocolBufferException e) {
            Logger.error("WalletFinanceDetailResponse.parseFrom", e);
        }

        return message;
    }
}
