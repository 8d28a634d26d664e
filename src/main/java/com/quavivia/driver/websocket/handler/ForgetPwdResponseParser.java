/*
 * Produces a ForgetPwdMessage from a BaseResponse. The code and text are copied, and a
 * ForgetPwdResponse is decoded from unknown field 44 only when the code is 0.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet.Field;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.ForgetPwdMessage;

import java.util.List;

public class ForgetPwdResponseParser extends AbstractResponseParser<ForgetPwdMessage>{
	@Override
	public ForgetPwdMessage parseResponse(DriverService.BaseResponse baseResponse) {
		ForgetPwdMessage msg=new ForgetPwdMessage();
		msg.setMsg(baseResponse.getMsg());
		msg.setCode(baseResponse.getCode());
		msg.setRequestType(DriverService.BaseRequest.RequestType.ForgetPwdRequest);
		// A non-zero code attaches an empty ForgetPwdResponse and skips payload decoding.
		if(baseResponse.getCode()!=0){
			msg.setResponse(DriverService.ForgetPwdResponse.newBuilder().build());
			return msg;
		}
		UnknownFieldSet fs=baseResponse.getUnknownFields();
		// The payload is read by number from the unknown fields, and only the first
		// length-delimited value is decoded. An absent field 44 makes get(0) throw
		// IndexOutOfBoundsException.
		Field f=fs.getField(44);
		List<ByteString> byteStrings=f.getLengthDelimitedList();
		try {
			msg.setResponse(DriverService.ForgetPwdResponse.parseFrom(byteStrings.get(0)));
		} catch (InvalidProtocolBufferException e) {
			Logger.error("LoginResponse.parseFrom",e);
			// When decoding fails, the exception is logged and null is returned instead of msg.
			return null;
		}
		return msg;
	}
}
