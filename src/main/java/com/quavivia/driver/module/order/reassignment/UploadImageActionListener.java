/*
 * Drives the photo grid. Tapping add either asks for the required permissions or starts the camera
 * into a new temporary file. Deleting a picture removes it, restores the add placeholder when the
 * grid empties, and updates the count shown against a limit of one.
 */
package com.quavivia.driver.module.order.reassignment;

import android.os.Environment;

import com.quavivia.driver.activity.PermissionActivity;
import com.quavivia.driver.util.SnackbarUtil;
import com.quavivia.driver.util.media.MediaUtils;

import java.io.File;

class UploadImageActionListener implements UploadImageAdapter.ImageActionListener {
    final OrderReassignmentActivity activity;

    UploadImageActionListener(OrderReassignmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddClick() {
        if (activity.uploadHelper.isAnyPermissionDenied(OrderReassignmentActivity.REQUIRED_PERMISSIONS)) {
            SnackbarUtil.showSnackbar(activity, activity.findViewById(android.R.id.content),
                    "存储及相机权限说明：", "用于拍照并存储图片");
            PermissionActivity.start(activity, 100, OrderReassignmentActivity.REQUIRED_PERMISSIONS);
        } else {
            // The file name is the current time in milliseconds plus .jpg, under a temp folder in
            // external storage. Both tempFile and tempUri are kept on the activity for the
            // compression step that follows.
            activity.tempFile = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
            activity.tempUri = MediaUtils.takePhoto(activity, 200, activity.tempFile);
        }
    }

    @Override
    public void onDeleteClick(int position) {
        activity.photos.remove(position);
        activity.photoAdapter.notifyItemRemoved(position);
        int itemCount = 0;
        for (int i = 0; i < activity.photos.size(); i++) {
            PhotoItem item = activity.photos.get(i);
            if (item.getType() == PhotoItem.TYPE_PICTURE) {
                itemCount++;
            }
        }
        // Both conditions hold together only when the list is empty, so the add placeholder is
        // re-added once the last item is gone.
        if (itemCount == activity.photos.size() && activity.photos.size() <= 0) {
            activity.photos.add(new PhotoItem(PhotoItem.TYPE_ADD));
            activity.photoAdapter.notifyItemInserted(activity.photos.size() - 1);
        }
        activity.tvPhotoNumbers.setText(itemCount + "/1");
    }
}
