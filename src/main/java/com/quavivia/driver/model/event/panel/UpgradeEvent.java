/*
 * Field-less event for upgrading; its constructor only calls super.
 */
package com.quavivia.driver.model.event.panel;

/**
 * 升级事件
 * 
 */
public class UpgradeEvent {

	public UpgradeEvent() {
		super();
	}


}
