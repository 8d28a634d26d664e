/*
 * Builds a CreateCommonlyUsedAddressMessage for the CommonlyUsedAddressCreateRequest type from a
 * BaseResponse, copying msg and code. Code 0 decodes a CommonlyUsedAddressCreateResponse from
 * unknown field 49; any other code attaches an empty default response and returns.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.CreateCommonlyUsedAddressMessage;
import com.quavivia.driver.websocket.message.Message;

public class CommonlyUsedAddressCreateResponseParser extends AbstractResponseParser<CreateCommonlyUsedAddressMessage> {
    @Override
    public Message parseResponse(DriverService.BaseResponse response) {
        CreateCommonlyUsedAddressMessage message = new CreateCommonlyUsedAddressMessage();
        message.setMsg(response.getMsg());
        message.setCode(response.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.CommonlyUsedAddressCreateRequest);

        // For example code 3 yields a message whose response is the empty default and whose msg is
        // the copied text.
        if (response.getCode() != 0) {
            message.setResponse(DriverService.CommonlyUsedAddressCreateResponse.newBuilder().build());
            return message;
        }

        // the typed response is carried in an unknown length-delimited field
        ByteString bytes = response.getUnknownFields().getField(49)
                .getLengthDelimitedList().get(0);


        // Only the first length-delimited value of field 49 is parsed.
        try {
            DriverService.CommonlyUsedAddressCreateResponse createCommonlyUsedAddressResponse = DriverService.CommonlyUsedAddressCreateResponse.parseFrom(bytes);
            message.setResponse(createCommonlyUsedAddressResponse);
        } catch (InvalidProtocolBufferException e) {
            // Parse failures are logged and null is returned.
            Logger.error("AnnouceBombResponse.parseFrom", e);
            return null;
        }

        return message;
    }
}
