/*
 * Builds a LoginMessage from a BaseResponse. The code and text are always copied, and a
 * LoginResponse is decoded from unknown field 11 only when the code is 0.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet.Field;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.LoginMessage;

import java.util.List;

public class LoginResponseParser extends AbstractResponseParser<DriverService.LoginResponse> {
	 @Override
	    public LoginMessage parseResponse(DriverService.BaseResponse baseResponse) {
	        LoginMessage msg = new LoginMessage();
	        msg.setMsg(baseResponse.getMsg());
	        msg.setCode(baseResponse.getCode());
	        msg.setRequestType(DriverService.BaseRequest.RequestType.LoginRequest);
	        // For a non-zero code an empty LoginResponse is attached, so the message carries a
	        // non-null response without any decoding.
	        if (baseResponse.getCode() != 0) {
	            msg.setResponse(DriverService.LoginResponse.newBuilder().build());
	            return msg;
	        }
	        UnknownFieldSet fs = baseResponse.getUnknownFields();
	        // Field 11 is fetched by number from the unknown-field set, and only its first
	        // length-delimited value is parsed. If it is missing, the empty list makes get(0)
	        // throw IndexOutOfBoundsException.
	        Field f = fs.getField(11);
	        List<ByteString> byteStrings = f.getLengthDelimitedList();
	        try {
	            msg.setResponse(DriverService.LoginResponse.parseFrom(byteStrings.get(0)));
	        } catch (InvalidProtocolBufferException e) {
	            Logger.error("LoginResponse.parseFrom", e);
	            // A failed decode is logged, and the method returns null, so the return below runs
	            // only after a successful parse.
	            return null;
	        }
	        return msg;
	    }
}
