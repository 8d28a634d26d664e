/*
 * Handles a tap on one system message row after debouncing. It marks the message read, saves it
 * through the adapter's data manager, redraws just that row, and opens order history details for
 * the message's order id as a string.
 */
package com.quavivia.driver.module.msg.system;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quavivia.driver.activity.order.OrderHistoryDetailsActivity;
import com.quavivia.driver.click.DebouncedClickListener;
import com.quavivia.driver.storage.greendao.message.SystemMsg;

class SystemMsgClickListener extends DebouncedClickListener {

    final SystemMsgActivity.SystemMsgAdapter adapter;
    final SystemMsg msg;
    final RecyclerView.ViewHolder holder;

    SystemMsgClickListener(SystemMsgActivity.SystemMsgAdapter adapter, SystemMsg msg,
                           RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.msg = msg;
        this.holder = holder;
    }

    @Override
    public void onDebouncedClick(View v) {
        msg.setRead(true);
        adapter.dataManager.update(msg);
        // The position is read at click time rather than kept from binding, so rows inserted above
        // since binding don't shift the redraw onto another item.
        adapter.notifyItemChanged(holder.getAdapterPosition());
        OrderHistoryDetailsActivity.start(adapter.activity, String.valueOf(msg.getOrderId()));
    }
}
