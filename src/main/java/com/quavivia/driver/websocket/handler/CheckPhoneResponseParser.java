/*
 * Builds a CheckPhoneMessage for the CheckPhoneRequest type, copying msg and code from the
 * BaseResponse and logging the code. For code 0 the CheckPhoneResponse is decoded from unknown
 * field 76; other codes return with no response set.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.CheckPhoneMessage;

public class CheckPhoneResponseParser  extends AbstractResponseParser<DriverService.CheckPhoneResponse> {
	@Override
    public CheckPhoneMessage parseResponse(DriverService.BaseResponse response) {
        CheckPhoneMessage message = new CheckPhoneMessage();
        message.setMsg(response.getMsg());
        message.setCode(response.getCode());
        message.setRequestType(DriverService.BaseRequest.RequestType.CheckPhoneRequest);
        // The code is logged for every response, before the success check, so error codes appear
        // in the log too.
        Logger.info("CheckPhoneResponseParser message code === ", message.getCode());
        if (response.getCode() != 0) {
            return message;
        }

        // the typed response is carried in an unknown length-delimited field
        ByteString bytes = response.getUnknownFields().getField(76)
                .getLengthDelimitedList().get(0);

        try {
        	DriverService.CheckPhoneResponse checkPhoneResponse = DriverService.CheckPhoneResponse.parseFrom(bytes);
            message.setResponse(checkPhoneResponse);

        } catch (InvalidProtocolBufferException e) {
            // A failed decode logs the exception and returns null.
            Logger.error("CheckPhoneResponseParser.parseFrom", e);
            return null;
        }

        return message;
    }
}
