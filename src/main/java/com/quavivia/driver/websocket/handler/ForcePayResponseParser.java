/*
 * Maps a BaseResponse for a force-pay request onto a ForcePayMessage. It copies code and text,
 * then decodes a ForcePayResponse from unknown field 42 when the code is 0.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet.Field;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.ForcePayMessage;
import com.quavivia.driver.websocket.message.Message;

import java.util.List;

public class ForcePayResponseParser extends AbstractResponseParser<DriverService.ForcePayResponse>{
	 @Override
	    public Message parseResponse(DriverService.BaseResponse baseResponse) {
		 	ForcePayMessage msg = new ForcePayMessage();
	        msg.setMsg(baseResponse.getMsg());
	        msg.setCode(baseResponse.getCode());
	        msg.setRequestType(DriverService.BaseRequest.RequestType.ForcePayRequest);
	        // For a non-zero code the message gets an empty ForcePayResponse, so callers can read
	        // the response without a null check.
	        if (baseResponse.getCode() != 0) {
	            msg.setResponse(DriverService.ForcePayResponse.newBuilder().build());
	            return msg;
	        }
	        UnknownFieldSet fs = baseResponse.getUnknownFields();
	        // Field 42 is looked up by number in the unknown-field set, and only its first
	        // length-delimited entry is parsed. If the field is missing, get(0) throws
	        // IndexOutOfBoundsException, which this method does not catch.
	        Field f = fs.getField(42);
	        List<ByteString> byteStrings = f.getLengthDelimitedList();
	        try {
	            msg.setResponse(DriverService.ForcePayResponse.parseFrom(byteStrings.get(0)));
	        } catch (InvalidProtocolBufferException e) {
	            Logger.error("ForcePayResponse.parseFrom", e);
	            // A failed decode is logged and turns the whole result into null.
	            return null;
	        }
	        return msg;
	    }
}
