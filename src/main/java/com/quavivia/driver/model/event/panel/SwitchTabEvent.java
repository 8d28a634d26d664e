/*
 * Field-less event for switching tabs; its constructor only calls super.
 */
package com.quavivia.driver.model.event.panel;

/**
 * 切换标签页事件
 * 
 */
public class SwitchTabEvent {

	public SwitchTabEvent() {
		super();
	}


}
