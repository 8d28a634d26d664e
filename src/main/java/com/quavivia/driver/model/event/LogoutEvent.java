/*
 * Logout event holding the Activity it came from and a flag for showing the forced-exit dialog;
 * both are set only by the constructors and have no setters.
 */
package com.quavivia.driver.model.event;

import android.app.Activity;

/**
 * 注销登录事件
 */
public class LogoutEvent {
	private final Activity sourceActivity;
	// 是否显示强制退出对话框
	private boolean isShowForceExitDialog;
	
	/**
	 * Leaves isShowForceExitDialog at its default false.
	 */
	public LogoutEvent(Activity act) {
		this.sourceActivity = act;
	}

	public LogoutEvent(Activity act, boolean isForceExit) {
		this.sourceActivity = act;
		this.isShowForceExitDialog = isForceExit;
	}
	
	public Activity getSourceActivity() {
		return sourceActivity;
	}

	public boolean isShowForceExitDialog() {
		return isShowForceExitDialog;
	}
}
