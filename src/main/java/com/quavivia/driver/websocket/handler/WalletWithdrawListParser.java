/*
 * Maps a generic base response onto a withdraw-list reply: it copies code and text and tags the
 * request type. On code 0 it decodes the typed payload, and otherwise it attaches an empty default
 * response and returns early.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.Message;
import com.quavivia.driver.websocket.message.WalletWithdrawListMessage;

public class WalletWithdrawListParser extends AbstractResponseParser<DriverService.WalletWithdrawListResponse> {

    @Override
    public Message parseResponse(DriverService.BaseResponse baseResponse) {
        WalletWithdrawListMessage message = new WalletWithdrawListMessage();

        message.setMsg(baseResponse.getMsg());
        message.setCode(baseResponse.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.WalletWithdrawListRequest);

        if (baseResponse.getCode() != 0) {
            message.setResponse(DriverService.WalletWithdrawListResponse.newBuilder().build());
            return message;
        }

        // The list payload is carried as unknown field 67, and the first length-delimited value is
        // parsed.
        ByteString field = baseResponse.getUnknownFields().getField(67).getLengthDelimitedList().get(0);
        try {
            // On a decode failure only a log entry is written, so the response remains unset while
            // code stays 0.
            message.setResponse(DriverService.WalletWithdrawListResponse.parseFrom(field));
        } catch (InvalidProtocolBufferException e) {
            Logger.error("WalletWithdrawList.parseFrom", e);
        }
        return message;
    }
}
