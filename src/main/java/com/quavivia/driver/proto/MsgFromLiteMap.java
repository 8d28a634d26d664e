/*
 * Lets protobuf-lite map a wire number to a MsgFrom constant through the generated valueOf, which
 * yields null for an unknown number.
 */
package com.quavivia.driver.proto;

import com.google.protobuf.Internal;

final class MsgFromLiteMap implements Internal.EnumLiteMap<DriverService.BaseResponse.MsgFrom> {

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public DriverService.BaseResponse.MsgFrom findValueByNumber(int number) {
        return DriverService.BaseResponse.MsgFrom.valueOf(number);
    }
}
