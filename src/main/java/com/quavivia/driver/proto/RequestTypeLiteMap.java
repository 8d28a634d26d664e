/*
 * Lets protobuf-lite map a wire number to a RequestType constant by delegating to the generated
 * valueOf, which yields null for an unknown number.
 */
package com.quavivia.driver.proto;

import com.google.protobuf.Internal;

final class RequestTypeLiteMap implements Internal.EnumLiteMap<DriverService.BaseRequest.RequestType> {

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public DriverService.BaseRequest.RequestType findValueByNumber(int number) {
        return DriverService.BaseRequest.RequestType.valueOf(number);
    }
}
