/*
 * Declares two calls wrapped in Return: one fetches the commonly used address list, and one
 * creates an entry from a type code and a map PoiItem.
 */
package com.quavivia.driver.api;

import com.amap.api.services.core.PoiItem;
import com.weltario.controller.Return;
import com.quavivia.driver.proto.DriverService;

/**
 * 常用地址
 */

public interface AddressApi {

    Return<DriverService.CommonlyUsedAddressListResponse> getCommonlyUsedAddressList();

    Return<DriverService.CommonlyUsedAddressCreateResponse> createCommonlyUsedAddress(
            int type,
            PoiItem poiItem

    );

}
