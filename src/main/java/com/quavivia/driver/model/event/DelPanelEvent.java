/*
 * Event carrying an int panel type, fixed at construction and read back through getType.
 */
package com.quavivia.driver.model.event;

/**
 * 移除当前显示的弹出面板事件
 */
public class DelPanelEvent {
	// 面板类型
	private int type;

	public DelPanelEvent(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
