/*
 * Field-less event for going off duty; its constructor only calls super.
 */
package com.quavivia.driver.model.event.panel;

/**
 * 下班事件
 * 
 */
public class DutyOffEvent {

	public DutyOffEvent() {
		super();
	}


}
