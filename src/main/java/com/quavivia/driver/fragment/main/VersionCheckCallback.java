/*
 * Passes a version-check response to the home fragment's update popup, but only while the fragment
 * is still attached.
 */
package com.quavivia.driver.fragment.main;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.proto.DriverService;

/**
 * @brief : 专用于版本升级回调
 */
class VersionCheckCallback extends ProgressCallback {
	final HomeFragment fragment;

	VersionCheckCallback(HomeFragment fr) {
		fragment = fr;
	}

	@Override
	public void onResult(Object result) {
		DriverService.CheckUpdateVersionResponse res = (DriverService.CheckUpdateVersionResponse) result;
		handleVersionCheck(res);
	}

	public void handleVersionCheck(DriverService.CheckUpdateVersionResponse result) {
		// A late response after the fragment has been detached is dropped without showing
		// anything.
		if (!fragment.isAdded()) {
			return;
		}
		fragment.showUpdatePopup(result);
	}
}
