/*
 * Makes the tapped conflict reason the only selected one and stores its name on the activity. The
 * free-text reason input and its divider are shown only for the reason named 其他.
 */
package com.quavivia.driver.module.order.reassignment;

import android.view.View;

import java.util.List;

// 冲突原因选择监听器
class ConflictReasonSelectListener implements ItemSelectListener {
    final OrderReassignmentActivity activity;
    final List list;

    ConflictReasonSelectListener(OrderReassignmentActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onSelected(int position) {
        // Every item is cleared first, so at most one reason stays selected; each element of the
        // list must be a ReasonItem, or the cast throws.
        for (Object obj : list) {
            ReasonItem item = (ReasonItem) obj;
            item.setSelected(false);
        }
        ReasonItem item = (ReasonItem) list.get(position);
        item.setSelected(true);
        activity.reasonAdapter.notifyDataSetChanged();
        if ("其他".equals(((ReasonItem) list.get(position)).getName())) {
            activity.orderConflictReasonsLine.setVisibility(View.VISIBLE);
            activity.llOrderConflictReasonsInput.setVisibility(View.VISIBLE);
        } else {
            activity.orderConflictReasonsLine.setVisibility(View.GONE);
            activity.llOrderConflictReasonsInput.setVisibility(View.GONE);
        }
        activity.selectedReason = ((ReasonItem) list.get(position)).getName();
    }
}
