/*
 * Shows the driver's online time on the home screen, in hours above 3600 and in whole minutes
 * otherwise. The text goes into the fragment's statusText field and its onLineTime view. On error
 * it falls back to the fragment's updateOnlineTime.
 */
package com.quavivia.driver.fragment.main;

import com.weltario.controller.ControllerCallback;
import com.weltario.log.Logger;
import com.quavivia.driver.R;
import com.quavivia.driver.proto.DriverService;

import java.text.DecimalFormat;

class OnlineTimeCallback implements ControllerCallback{
	final HomeFragment fragment;

	OnlineTimeCallback(HomeFragment fr) {
		fragment = fr;
	}

	@Override
	public void onResult(Object result) {
		DriverService.OnlineTimeResponse res = (DriverService.OnlineTimeResponse)result;
		handleOnlineTime(res);
	}

	public void handleOnlineTime(DriverService.OnlineTimeResponse result){
		if (!fragment.isAdded()) {
			return;
		}
		Logger.info("getONlineTime result");
		DecimalFormat decimalFormat = new DecimalFormat(".#");
		// The value is read as seconds, and exactly 3600 takes the minute branch, giving "60".
		if (result.getResult().getOnlineTime() > 3600) {
			// Example: 5400 / 60 = 90, then 90 / 60.0 = 1.5, which ".#" formats as "1.5".
			fragment.statusText = decimalFormat.format((result.getResult().getOnlineTime() / 60)/ 60.0);
			fragment.onLineTime.setText(fragment.getString(R.string.online_time_hour, fragment.statusText));
		}else{
			fragment.statusText = String.valueOf(result.getResult().getOnlineTime() / 60);
			fragment.onLineTime.setText(fragment.getString(R.string.online_time_minute, fragment.statusText));
		}

	}

	@Override
	public void onError(int errCode, String errMsg) {
		if (!fragment.isAdded()) {
			return;
		}
		// The code and message are concatenated without a separator, e.g. 500 and "fail" log as
		// "500fail".
		Logger.error("getONlineTime error", (errCode + errMsg));
		fragment.updateOnlineTime();
	}
}
