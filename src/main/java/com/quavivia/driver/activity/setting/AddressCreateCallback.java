/*
 * After an address is created, shows a short toast and reloads the address list. The activity is
 * also passed to the base as its progress host.
 */
package com.quavivia.driver.activity.setting;

import com.weltario.ToastUtils;
import com.quavivia.driver.api.ProgressCallback;

class AddressCreateCallback extends ProgressCallback {

    final CommonlyUsedAddressActivity activity;

    AddressCreateCallback(CommonlyUsedAddressActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        ToastUtils.showShort("常用地址已保存");
        activity.loadAddresses();
    }
}
