/*
 * Relays image-compression callbacks to the exception-report screen: progress shows at start and
 * hides at either end, and only a successful result reaches the activity's upload step.
 */
package com.quavivia.driver.activity.order;

import com.weltario.log.Logger;

import top.zibin.luban.OnCompressListener;

import java.io.File;

class ExceptionCompressListener implements OnCompressListener {
    final OrderExceptionActivity activity;

    ExceptionCompressListener(OrderExceptionActivity activity) {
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
        // Unlike the camera variant, this leaves photoFile and photoUri untouched.
        activity.uploadPhoto(file);
    }

    @Override
    public void onError(Throwable e) {
        Logger.logThrowable(e);
        activity.hideProgress(-1);
    }
}
