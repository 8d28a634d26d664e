/*
 * Handles compression of a camera photo before upload: progress shows at start and hides at either
 * end, and on success the activity's photo state is switched to the compressed file before that
 * file is uploaded.
 */
package com.quavivia.driver.activity.order;

import com.weltario.log.Logger;
import com.quavivia.driver.util.media.MediaUtils;

import top.zibin.luban.OnCompressListener;

import java.io.File;

class ExceptionPhotoCompressListener implements OnCompressListener {
    final OrderExceptionActivity activity;

    ExceptionPhotoCompressListener(OrderExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        Logger.info("icon compress start");
        activity.showProgress(-1);
    }

    @Override
    public void onSuccess(File file) {
        Logger.info("icon compress sucess");
        Logger.info("icon compress size " + file.length() + "B");
        activity.hideProgress(-1);
        // The camera original is deleted, unless compression handed it back, and photoUri cleared,
        // so from here only the compressed file is referenced.
        if (!file.equals(activity.photoFile)) {
            MediaUtils.deleteFile(activity.photoUri);
        }
        activity.photoUri = null;
        activity.photoFile = file;
        activity.uploadPhoto(activity.photoFile);
    }

    @Override
    public void onError(Throwable e) {
        Logger.logThrowable(e);
        // On failure photoFile and photoUri still point at the camera original and nothing is
        // uploaded.
        activity.hideProgress(-1);
    }
}
