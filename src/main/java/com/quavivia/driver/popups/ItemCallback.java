/*
 * Dismiss callback that the adapter registers with the activity for each bound holder. On dismiss
 * it looks up the panel for the bean now at the stored position and goes through onItemClick, so
 * only the topmost panel acts.
 */
package com.quavivia.driver.popups;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;

class ItemCallback implements MultistagePopupWindowActivity.PopupDismissCallback {

    final PopupWindowAdapter adapter;
    final int position;
    final RecyclerView.ViewHolder holder;

    ItemCallback(PopupWindowAdapter adapter, int position, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void dismiss() {
        // position was fixed at bind time, so this reads whatever bean now sits at that index.
        PanelFactory.getPanel(adapter.windowBeans.get(position).getPanelType()).onItemClick(holder, position, adapter.windowBeans, adapter.activity);
    }
}
