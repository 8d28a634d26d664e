/*
 * Single no-argument callback that an event source invokes when something happens.
 */
package com.quavivia.driver.callback;

public interface ActionListener {
    void onTriggered();
}
