/*
 * Two-way choice callback, one method for accepting and one for rejecting.
 */
package com.quavivia.driver.click;

public interface PairActionListener {
    void onAccept();
    void onReject();
}
