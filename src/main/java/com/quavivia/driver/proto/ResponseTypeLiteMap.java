/*
 * Lets protobuf-lite map a wire number to a ResponseType constant by delegating to the generated
 * valueOf, which yields null for an unknown number.
 */
package com.quavivia.driver.proto;

import com.google.protobuf.Internal;

final class ResponseTypeLiteMap implements Internal.EnumLiteMap<DriverService.BaseResponse.ResponseType> {

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public DriverService.BaseResponse.ResponseType findValueByNumber(int number) {
        return DriverService.BaseResponse.ResponseType.valueOf(number);
    }
}
