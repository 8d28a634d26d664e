/*
 * Handles add and delete taps in the exception photo list; adding is gated on permissions, and
 * deleting restores a trailing add slot (type 0) when needed.
 */
package com.quavivia.driver.activity.order;

import com.quavivia.driver.activity.PermissionActivity;
import com.quavivia.driver.module.order.reassignment.PhotoItem;
import com.quavivia.driver.module.order.reassignment.UploadImageAdapter;
import com.quavivia.driver.util.SnackbarUtil;

class ExceptionImageListener implements UploadImageAdapter.ImageActionListener {
    final OrderExceptionActivity activity;

    ExceptionImageListener(OrderExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        // Any denied permission shows an explanation snackbar and starts PermissionActivity with
        // request code 100 instead of opening the photo dialog.
        if (activity.activityHelper.isAnyPermissionDenied(OrderExceptionActivity.PERMISSIONS)) {
            SnackbarUtil.showSnackbar(activity, activity.findViewById(android.R.id.content),
                    "存储及相机权限说明：", "用于拍照并存储图片");
            PermissionActivity.start(activity, 100, OrderExceptionActivity.PERMISSIONS);
            return;
        }

        activity.showPhotoTypeDialog();
    }

    @Override
    public void onDeleteClick(int position) {
        activity.exceptionItems.remove(position);
        activity.photoAdapter.notifyItemRemoved(position);

        int addCount = 0;
        for (int i = 0; i < activity.exceptionItems.size(); i++) {
            if (activity.exceptionItems.get(i).getType() == 1) {
                addCount += 1;
            }
        }
        // Every remaining entry must be a photo (type 1) with at most one left: deleting A from
        // [A, B] gives [B, add]; deleting A from [A, add] leaves [add] unchanged.
        if (addCount == activity.exceptionItems.size() && activity.exceptionItems.size() <= 1) {
            activity.exceptionItems.add(new PhotoItem(0));
            activity.photoAdapter.notifyItemInserted(activity.exceptionItems.size() - 1);
        }
    }
}
