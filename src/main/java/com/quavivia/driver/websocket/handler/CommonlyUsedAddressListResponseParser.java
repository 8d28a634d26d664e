/*
 * Turns a BaseResponse into a CommonlyUsedAddressListMessage tagged
 * CommonlyUsedAddressListRequest, copying msg and code. When the code is 0 the
 * CommonlyUsedAddressListResponse is decoded from unknown field 48; otherwise an empty default
 * response is attached and the field is not read.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.CommonlyUsedAddressListMessage;
import com.quavivia.driver.websocket.message.Message;

public class CommonlyUsedAddressListResponseParser extends AbstractResponseParser<CommonlyUsedAddressListMessage> {
    @Override
    public Message parseResponse(DriverService.BaseResponse response) {
        CommonlyUsedAddressListMessage message = new CommonlyUsedAddressListMessage();
        message.setMsg(response.getMsg());
        message.setCode(response.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.CommonlyUsedAddressListRequest);

        // Any non-zero code counts as an error here, whatever its sign.
        if (response.getCode() != 0) {
            message.setResponse(DriverService.CommonlyUsedAddressListResponse.newBuilder().build());
            return message;
        }

        // the typed response is carried in an unknown length-delimited field
        ByteString bytes = response.getUnknownFields().getField(48)
                .getLengthDelimitedList().get(0);


        try {
            DriverService.CommonlyUsedAddressListResponse commonlyUsedAddressList = DriverService.CommonlyUsedAddressListResponse.parseFrom(bytes);
            message.setResponse(commonlyUsedAddressList);
        } catch (InvalidProtocolBufferException e) {
            // On a decode failure the exception is logged and the method returns null, so the
            // caller gets neither the list nor the copied msg and code.
            Logger.error("AnnouceBombResponse.parseFrom", e);
            return null;
        }

        return message;
    }
}
