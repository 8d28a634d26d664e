package com.quavivia.driver.model.event;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

/**
 * IM未读消息事件: the recent contacts with their unread counts.
 */
public class IMUnreadNumberEvent {
	private final List<RecentContact> recentContacts;

	public IMUnreadNumberEvent(List<RecentContact> recentContacts) {
		this.recentContacts = recentContacts;
	}

	public List<RecentContact> getRecentContacts() {
		return recentContacts;
	}
}
