/*
 * Completes saving the driver's accepted order types. After ProgressCallback's own handling of the
 * reply, the same string that was sent is stored as OrderLevelSetting's current level and a
 * success toast shows. The local level therefore changes only once the server has answered.
 */
package com.quavivia.driver.activity.setting;

import com.weltario.ToastUtils;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

class SaveAcceptOrderCallback extends ProgressCallback {

    final SaveAcceptOrderClickListener clickListener;

    /**
     * The exact string sent in the request, kept so the stored level matches what the server
     * received.
     */
    final String orderSetting;

    SaveAcceptOrderCallback(SaveAcceptOrderClickListener callback, CountedDialogHost listener, String orderSetting) {
        super(listener);

        this.clickListener = callback;
        this.orderSetting = orderSetting;
    }

    @Override
    public void onResult(Object result) {
        handleResult((DriverService.DriverAcceptOrderSettingResponse) result);
    }

    public void handleResult(DriverService.DriverAcceptOrderSettingResponse result) {

        super.onResult(result);

        OrderLevelSetting.getInstance().setCurrentLevel(orderSetting);
        ToastUtils.showShort("接单类型设置成功");
    }
}
