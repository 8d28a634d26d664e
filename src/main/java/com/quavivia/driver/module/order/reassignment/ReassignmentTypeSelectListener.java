/*
 * Applies the reassignment type chosen in the popup to the activity. It stores the type id,
 * switches the form between conflict mode and the general reason input, and decides whether a
 * photo is required. Choosing the current type again only closes the popup. Selection on the type
 * list is reset so that only the tapped entry stays marked.
 */
package com.quavivia.driver.module.order.reassignment;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

class ReassignmentTypeSelectListener implements ItemSelectListener {
    final OrderReassignmentActivity activity;
    final PopupWindow popup;
    final ReassignmentTypeAdapter adapter;

    ReassignmentTypeSelectListener(OrderReassignmentActivity activity, PopupWindow popup, ReassignmentTypeAdapter adapter) {
        this.activity = activity;
        this.popup = popup;
        this.adapter = adapter;
    }

    @Override
    public void onSelected(int position) {

        ReassignmentType type = activity.reassignTypes.get(position);
        // Ids are compared as strings because reassignType holds String.valueOf of the id; for
        // example, id 3 matches "3".
        if (TextUtils.equals(activity.reassignType, String.valueOf(type.getId()))) {
            popup.dismiss();
            return;
        }

        activity.tvOrderReassignTypeContent.setText(type.getName());
        activity.reassignType = String.valueOf(type.getId());

        if ("订单冲突".equals(type.getName())) {
            activity.conflictMode = true;
            activity.llOrderConflict.setVisibility(View.VISIBLE);
            activity.rvOrderConflictReasons.setVisibility(View.VISIBLE);
            activity.llOrderConflictReasonsInput.setVisibility(View.GONE);
            activity.tvChooseReasonHint.setVisibility(View.VISIBLE);

            // If the last reason item is still selected from an earlier visit to conflict mode,
            // its text input and divider are shown again.
            int lastPos = activity.reasonAdapter.getItemCount() - 1;
            ReasonItem lastItem = (ReasonItem) activity.reasonAdapter.getItems().get(lastPos);
            if (lastItem.isSelected()) {
                activity.llOrderConflictReasonsInput.setVisibility(View.VISIBLE);
                activity.orderConflictReasonsLine.setVisibility(View.VISIBLE);
            }

            activity.etReasonContent.setHint("请输入其他原因");
        } else {
            activity.conflictMode = false;
            activity.llOrderConflict.setVisibility(View.GONE);
            activity.orderConflictReasonsLine.setVisibility(View.GONE);
            activity.rvOrderConflictReasons.setVisibility(View.GONE);
            activity.llOrderConflictReasonsInput.setVisibility(View.VISIBLE);
            activity.tvChooseReasonHint.setVisibility(View.GONE);

            // Leaving conflict mode clears the chosen conflict order, so that no conflict id is
            // kept alongside a non-conflict type.
            activity.tvOrderConflictContent.setText("请选择冲突订单");
            activity.conflictOrderId = "";
            activity.etReasonContent.setHint("请输入改派原因");
        }

        // The listed names fall through to default, so every name except 车辆故障 and 车辆事故 makes the
        // photo optional and hides the required mark.
        switch (type.getName()) {
            case "个人原因":
            case "距离过远":
            case "订单冲突":
            default:
                activity.tvRequired.setVisibility(View.INVISIBLE);
                activity.photoRequired = false;
                break;
            case "车辆故障":
            case "车辆事故":
                activity.tvRequired.setVisibility(View.VISIBLE);
                activity.photoRequired = true;
                break;
        }

        adapter.clearSelection();
        activity.reassignTypes.get(position).setSelected(true);
        popup.dismiss();
    }
}
