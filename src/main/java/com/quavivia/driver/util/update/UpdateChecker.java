/*
 * Reads an update-check response to report whether it carries a non-empty update URL and whether
 * its force-update flag equals 1.
 */
package com.quavivia.driver.util.update;

import android.text.TextUtils;

import com.quavivia.driver.proto.DriverService;

public class UpdateChecker{

    public static boolean hasUpdateUrl(DriverService.CheckUpdateVersionResponse response) {
        return !TextUtils.isEmpty(response.getResult().getInfo().getUpdateUrl());
   }


    public static boolean isForceUpdate(DriverService.CheckUpdateVersionResponse response) {
        return response.getResult().getInfo().getForceUpdate() == 1;
    }

}
