/*
 * Callback telling a listener which list position was clicked.
 */
package com.quavivia.driver.click;

public interface ItemClickListener {
    void onItemClick(int position);
}
