/*
 * Turns a passenger's phone number into a popup panel of type TYPE_1400. It launches
 * MultistagePopupWindowActivity with the number as content data, using the updater's activity as
 * the launching context.
 */
package com.quavivia.driver.module.carsharing.details;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.popups.PanelType;
import com.quavivia.driver.popups.PopupWindowBean;

class PassengerPhoneDialogListener implements PassengerAdapter.CallListener {

    final PassengerListUpdater updater;

    PassengerPhoneDialogListener(PassengerListUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onCall(String phone) {
        PopupWindowBean<String> popupWindowBean = new PopupWindowBean<>();
        popupWindowBean.setPanelType(PanelType.TYPE_1400);
        popupWindowBean.setContentData(phone);
        MultistagePopupWindowActivity.launch(updater.activity, popupWindowBean);
    }

}
