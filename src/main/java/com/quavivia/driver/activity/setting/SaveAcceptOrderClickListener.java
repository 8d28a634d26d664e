/*
 * On a debounced tap, turns the order-type adapter's items into one string with CarModelParser and
 * sends it through the driver API. It hands that same string to SaveAcceptOrderCallback, which
 * stores it locally after the reply.
 */
package com.quavivia.driver.activity.setting;

import android.view.View;

import com.quavivia.driver.click.DebouncedClickListener;

class SaveAcceptOrderClickListener extends DebouncedClickListener{

    final GrabSettingActivity activity;

    final CarModelParser parser;

    SaveAcceptOrderClickListener(GrabSettingActivity activity, CarModelParser parser){
        this.activity = activity;
        this.parser = parser;
    }

    @Override
    public void onDebouncedClick(View v) {

        String orderSetting = parser.getCarModelName(activity.takeOrderAdapter.getItems());
        activity.driverApi.acceptOrderSetting(orderSetting).async(new SaveAcceptOrderCallback(this, activity, orderSetting));
    }
}
