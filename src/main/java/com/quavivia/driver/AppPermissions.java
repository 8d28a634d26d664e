/*
 * Holds the app's custom receive-message permission name as a shared constant.
 */
package com.quavivia.driver;

public final class AppPermissions {
    public static final class MsgPermission {
        public static final String receiveMsgPermission = "com.quavivia.driver.permission.RECEIVE_MSG";
    }
}
