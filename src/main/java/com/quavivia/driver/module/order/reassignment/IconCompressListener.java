package com.quavivia.driver.module.order.reassignment;

import com.weltario.log.Logger;
import com.quavivia.driver.util.media.MediaUtils;

import java.io.File;

class IconCompressListener implements top.zibin.luban.OnCompressListener {
    final OrderReassignmentActivity activity;

    IconCompressListener(OrderReassignmentActivity activity) {
        this.activity = activity;
    }

    // 压缩开始
    @Override
    public void onStart() {
        Logger.info("icon compress start");
        activity.showCountedDialog(-1);
    }

    // 压缩成功
    @Override
    public void onSuccess(File file) {
        // tempUri's file is deleted, unless compression handed it back, and tempUri is cleared.
        // tempFile then points at the compressed output, which is what gets uploaded.
        Logger.info("icon compress sucess");
        Logger.info("icon compress size " + file.length() + "B");
        activity.dismissCountedDialog(-1);
        if (!file.equals(activity.tempFile)) {
            MediaUtils.deleteFile(activity.tempUri);
        }
        activity.tempUri = null;
        activity.tempFile = file;
        activity.uploadPhoto(activity.tempFile);
    }

    // 压缩失败
    @Override
    public void onError(Throwable e) {
        // On failure progress stops, but tempUri and tempFile are left as they were.
        Logger.logThrowable(e);
        activity.dismissCountedDialog(-1);
    }
}
