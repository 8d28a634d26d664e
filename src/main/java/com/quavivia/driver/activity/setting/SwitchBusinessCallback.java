/*
 * Applies the reply to a business switch request to GrabSettingActivity. After ProgressCallback's
 * own handling, operation 3 sets the switch from the server's data. Operation 2 sets it to the
 * requested value as text, so value 1 gives "1" and value 0 gives "0". Any other pairing leaves
 * the switch untouched.
 */
package com.quavivia.driver.activity.setting;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

class SwitchBusinessCallback extends ProgressCallback {

    final GrabSettingActivity activity;

    /**
     * Chooses how the reply is applied: 3 takes the server's data, 2 echoes value.
     */
    final int operation;

    /**
     * Read only with operation 2, where 1 and 0 are the values that change the switch.
     */
    final int value;

    SwitchBusinessCallback(GrabSettingActivity activity, CountedDialogHost callback, int operation, int value) {
        super(callback);

        this.activity = activity;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void onResult(Object result) {
        handleResult((DriverService.SwitchBusinessResponse) result);
    }


    public void handleResult(DriverService.SwitchBusinessResponse result) {

        super.onResult(result);

        if (operation == 3)
            activity.updateSwitch(result.getResult().getData());

        if (operation == 2 && value == 1)
            activity.updateSwitch("1");

        if (operation == 2 && value == 0)
            activity.updateSwitch("0");
    }
}
