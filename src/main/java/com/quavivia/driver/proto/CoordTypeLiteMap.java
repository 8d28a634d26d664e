/*
 * Lets protobuf-lite map a wire number to a CoordType constant by delegating to the generated
 * valueOf, which yields null for an unrecognized number.
 */
package com.quavivia.driver.proto;

import com.google.protobuf.Internal;

final class CoordTypeLiteMap implements Internal.EnumLiteMap<DriverService.TrackUploadRequest.CoordType> {

    @Override // com.google.protobuf.Internal.EnumLiteMap
    public DriverService.TrackUploadRequest.CoordType findValueByNumber(int number) {
        return DriverService.TrackUploadRequest.CoordType.valueOf(number);
    }
}
