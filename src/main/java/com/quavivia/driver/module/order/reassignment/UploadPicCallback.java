/*
 * Handles the server's reply to a photo upload. The returned pic value becomes a new picture item
 * at the front of the grid, and the picture count label is refreshed. A null map or an empty pic
 * value shows a failure toast and changes nothing.
 */
package com.quavivia.driver.module.order.reassignment;

import android.text.TextUtils;

import com.weltario.ToastUtils;
import com.weltario.GsonUtil;
import com.weltario.log.Logger;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.proto.DriverService;

import java.io.File;
import java.util.Map;

// 上传图片的回调
class UploadPicCallback extends ProgressCallback {
    final OrderReassignmentActivity activity;
    final File file;

    UploadPicCallback(OrderReassignmentActivity activity, CountedDialogHost listener, File file) {
        super(listener);
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onResult(Object response) {
        handleUploadResponse((DriverService.ApplyChangeResponse) response);
    }

    public void handleUploadResponse(DriverService.ApplyChangeResponse response) {

        String data = response.getResult().getData();
        Map<String, String> result = GsonUtil.fromJson(data, new UploadPicToken(this).getType());
        String pic = result == null ? null : result.get("pic");
        if (TextUtils.isEmpty(pic)) {
            ToastUtils.showShort("提交失败");
            Logger.info("reassignment submit pic is null");
            return;
        } else {
            Logger.debug("result", "onResult: " + pic);
            // When the grid holds exactly one entry, that entry is removed first; starting from
            // the lone add placeholder, the grid ends up holding only the new picture.
            if (activity.photos.size() == 1) {
                int lastIndex = activity.photos.size() - 1;
                activity.photos.remove(lastIndex);
                activity.photoAdapter.notifyItemRemoved(lastIndex);
            }
            // The picture keeps both the server path and the local file that was uploaded, which
            // was captured when this callback was created.
            activity.photos.add(0, new PhotoItem(PhotoItem.TYPE_PICTURE, pic, file));
            activity.photoAdapter.notifyItemInserted(0);
            // Only TYPE_PICTURE entries are counted, so a placeholder never raises the shown
            // count; one picture gives 1/1.
            int itemCount = 0;
            for (int i = 0; i < activity.photos.size(); i++) {
                PhotoItem item = activity.photos.get(i);
                if (item.getType() == PhotoItem.TYPE_PICTURE) {
                    itemCount++;
                }
            }
            activity.tvPhotoNumbers.setText(itemCount + "/1");
            Logger.info("reassignment submit pic is " + pic);
        }

    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        Logger.info("reassignment submit pic fail" + msg);
    }
}
