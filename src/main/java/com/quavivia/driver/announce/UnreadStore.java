package com.quavivia.driver.announce;

/**
 * 已读未读状态, kept per announcement id.
 */
public interface UnreadStore extends UnreadCounter {

    void setRead(int id, Boolean read);

    Boolean isUnread(int id);
}
