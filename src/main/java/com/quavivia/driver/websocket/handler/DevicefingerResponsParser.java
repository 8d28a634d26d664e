/*
 * Converts a BaseResponse for a device-record request into a DeviceFingerPrintMessage. The code
 * and text are always copied, and a DeviceRecordResponse is decoded from unknown field 58 only
 * when the code is 0.
 */
package com.quavivia.driver.websocket.handler;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.UnknownFieldSet.Field;
import com.weltario.log.Logger;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.message.DeviceFingerPrintMessage;
import com.quavivia.driver.websocket.message.Message;

import java.util.List;

public class DevicefingerResponsParser extends AbstractResponseParser<DriverService.DeviceRecordResponse> {
	 @Override
	    public Message parseResponse(DriverService.BaseResponse baseResponse) {
	        DeviceFingerPrintMessage msg = new DeviceFingerPrintMessage();
	        msg.setMsg(baseResponse.getMsg());
	        msg.setCode(baseResponse.getCode());
	        msg.setRequestType(DriverService.BaseRequest.RequestType.DeviceRecordRequest);
	        // Unlike the success path, a non-zero code returns with no response assigned at all.
	        if (baseResponse.getCode() != 0) {
	            return msg;
	        }
	        UnknownFieldSet fs = baseResponse.getUnknownFields();
	        // The payload is found by field number in the unknown-field set. Only its first
	        // length-delimited entry is decoded, and if the field is missing, get(0) throws
	        // IndexOutOfBoundsException.
	        Field f = fs.getField(58);
	        List<ByteString> byteStrings = f.getLengthDelimitedList();
	        try {
	            msg.setResponse(DriverService.DeviceRecordResponse.parseFrom(byteStrings.get(0)));
	            return msg;
	        } catch (InvalidProtocolBufferException e) {
	            // An InvalidProtocolBufferException is logged, and the caller receives null rather
	            // than a partial message.
	            Logger.error("ReceiveResponse.parseFrom", e);
	            return null;
	        }
	    }
}
