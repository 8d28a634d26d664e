/*
 * Puts the address list from the server reply into the adapter of CommonlyUsedAddressActivity. The
 * activity is also the progress host.
 */
package com.quavivia.driver.activity.setting;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.proto.DriverService;

class AddressListCallback extends ProgressCallback {

    final CommonlyUsedAddressActivity activity;

    AddressListCallback(CommonlyUsedAddressActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        DriverService.CommonlyUsedAddressListResponse response = (DriverService.CommonlyUsedAddressListResponse) result;
        activity.adapter.setAddresses(response.getResult().getListList());
        // Without this call the RecyclerView would keep drawing the rows it had before the new
        // list was set.
        activity.adapter.notifyDataSetChanged();
    }
}
