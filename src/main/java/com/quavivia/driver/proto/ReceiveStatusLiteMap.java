/*
 * Lets protobuf-lite map a wire number to a ReceiveStatus constant by delegating to the generated
 * valueOf, which yields null for an unknown number.
 */
package com.quavivia.driver.proto;

import com.google.protobuf.Internal;

final class ReceiveStatusLiteMap implements Internal.EnumLiteMap<DriverService.PushMsgConfirmRequest.ReceiveStatus> {

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public DriverService.PushMsgConfirmRequest.ReceiveStatus findValueByNumber(int number) {
        return DriverService.PushMsgConfirmRequest.ReceiveStatus.valueOf(number);
    }
}
