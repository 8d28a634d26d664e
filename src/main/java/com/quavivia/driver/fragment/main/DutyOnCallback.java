/*
 * Reacts to a successful go-on-duty request: it shows a success toast, refreshes the home screen's
 * duty button and driver info, starts location uploading and marks duty as enabled. The banner
 * config is refreshed only while the stored "is_download_apk" flag is false. On error it only
 * shows the server's message.
 */
package com.quavivia.driver.fragment.main;

import com.weltario.ToastUtils;
import com.quavivia.driver.DriverApplication;
import com.quavivia.driver.R;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.uploadlocationservice.UploadLocationsUtils;
import com.quavivia.driver.util.SpUtil;

class DutyOnCallback extends ProgressCallback {
	final HomeFragment fragment;

	DutyOnCallback(HomeFragment fr, CountedDialogHost listener) {
		super(listener);
		fragment = fr;
	}

	@Override
	public void onResult(Object result) {
		DriverService.DutyOnResponse res = (DriverService.DutyOnResponse)result;
		// The cast assumes the request behind this callback always yields a DutyOnResponse; any
		// other type throws ClassCastException.
		handleDutyOn(res);
	}
	public void handleDutyOn(DriverService.DutyOnResponse result){
		ToastUtils.showShortResId(R.string.duty_on_success);
		fragment.updateDutyButton();
		// The upload service is started before duty is enabled in UploadLocationsUtils.
		UploadLocationsUtils.startService(DriverApplication.getInstance());
		UploadLocationsUtils.enableDuty();
		fragment.refreshDriverInfo();
		// A missing preference reads as false, so the banner config is refreshed by default.
		if(!SpUtil.getBoolean("is_download_apk",false)) {
			fragment.refreshBannerConfig();
		}
	}

	@Override
	public void onError(int errCode, String errMsg) {
		ToastUtils.showShort(errMsg);
	}
}
