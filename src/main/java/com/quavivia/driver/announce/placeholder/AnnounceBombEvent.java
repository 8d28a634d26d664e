package com.quavivia.driver.announce.placeholder;

/**
 * Event without data: unread popup announcements are waiting to be shown.
 */
public class AnnounceBombEvent {
}
