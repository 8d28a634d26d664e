/*
 * Handles the server reply to an exception photo upload: a returned name becomes a new photo entry
 * at the front of the activity's list, and an empty name only shows a failure toast. When the list
 * already has two entries, its last one is dropped first.
 */
package com.quavivia.driver.activity.order;

import android.text.TextUtils;

import com.weltario.ToastUtils;
import com.weltario.log.Logger;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.module.order.reassignment.PhotoItem;
import com.quavivia.driver.proto.DriverService;

import java.io.File;

class ExceptionPicUploadCallback extends ProgressCallback {
    final OrderExceptionActivity activity;
    /**
     * The local file, stored with the server name in the new PhotoItem.
     */
    final File file;

    ExceptionPicUploadCallback(OrderExceptionActivity activity,
                               CountedDialogHost dialogHost,
                               File file) {
        super(dialogHost);
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onResult(Object data) {
        DriverService.AppFileUploadResponse response = (DriverService.AppFileUploadResponse) data;
        handleUploadResponse(response);
    }

    public void handleUploadResponse(DriverService.AppFileUploadResponse response) {
        String path = response.getResult().getName();
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showShort("提交失败");
            Logger.info("order exception submit pic is null");
        } else {
            Logger.debug("result", "onResult: " + path);
            // With two entries the last is dropped, whether it is the add slot or an older photo:
            // [A, add] and [A, B] both become [new, A], while a single [add] becomes [new, add].
            if (activity.exceptionItems.size() == 2) {
                activity.exceptionItems.remove(activity.exceptionItems.size() - 1);
                // After the removal the size equals the removed entry's old index.
                activity.photoAdapter.notifyItemRemoved(activity.exceptionItems.size());
            }
            activity.exceptionItems.add(0, new PhotoItem(1, path, file));

            activity.photoAdapter.notifyItemInserted(0);
            activity.photoAdapter.notifyDataSetChanged();
            Logger.info("order exception submit pic is " + path);
        }
    }

    @Override
    public void onError(int code, String message) {
        super.onError(code, message);
        Logger.info("reassignment submit pic fail" + message);
    }
}
