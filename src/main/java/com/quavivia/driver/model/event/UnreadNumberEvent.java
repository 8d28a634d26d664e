/*
 * Mutable event reporting an unread count, which kind of message it counts, and whether unread
 * system messages exist. A fresh instance reads as type IM with count zero and the flag false
 * until the setters change them.
 */
package com.quavivia.driver.model.event;

/**
 * 未读消息总数事件
 */
public class UnreadNumberEvent {

	// 未读消息类型，默认为 IM
	private UnreadType type = UnreadType.IM;
	private int unreadNumber = 0;

	// 是否有系统消息未读
	private boolean isUnreadSysMsg;

	public UnreadType getType() {
		return type;
	}

	public void setType(UnreadType type) {
		this.type = type;
	}

	public int getUnreadNumber() {
		return unreadNumber;
	}

	public void setUnreadNumber(int unreadNumber) {
		this.unreadNumber = unreadNumber;
	}

	public boolean isUnreadSysMsg() {
		return isUnreadSysMsg;
	}

	public void setUnreadSysMsg(boolean unreadSysMsg) {
		isUnreadSysMsg = unreadSysMsg;
	}

	/**
	 * Unread sources that setType can assign; IM is the field's default.
	 */
	public enum UnreadType {
		IM,
		ANNOUCE,
		SYSTEM_MSG
	}
}
