/*
 * Callback the list adapters use to report the adapter position of a tapped item.
 */
package com.quavivia.driver.module.order.reassignment;

// 项目选择监听器（当用户点击某项时触发回调）
public interface ItemSelectListener {
    void onSelected(int position);
}
