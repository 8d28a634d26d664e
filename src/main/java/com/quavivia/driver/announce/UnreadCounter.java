/*
 * One method: how many unread items the implementer holds.
 */
package com.quavivia.driver.announce;

/**
 * 未读条数
 */
public interface UnreadCounter {

    int getUnreadCount();
}
