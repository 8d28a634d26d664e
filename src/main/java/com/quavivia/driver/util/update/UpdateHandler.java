/*
 * Turns the download thread's messages into visible effects: notification progress, toasts and
 * event-bus posts. On success it also launches the APK installer and shuts the app down. It reads
 * the service's forceUpdate flag and notification objects directly, so these must be set before
 * any message arrives. The notification is touched only when forceUpdate is false, which matches
 * when the service builds it. Both success and failure clear the "is_download_apk" flag.
 */
package com.quavivia.driver.util.update;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.weltario.ToastUtils;
import com.quavivia.driver.DriverApplication;
import com.quavivia.driver.R;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.location.LocationManager2;
import com.quavivia.driver.model.event.UpdateEvent;
import com.quavivia.driver.uploadlocationservice.UploadLocationsUtils;
import com.quavivia.driver.util.SpUtil;

import java.io.File;

class UpdateHandler extends Handler{
    final UpdateService  service;

    UpdateHandler( UpdateService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.d("test", "handleMessage: " + msg.what);
        switch (msg.what) {
            case UpdateService.MSG_SUCCESS:
                // Only non-forced updates show a notification, so only they have one to cancel.
                if (!service.forceUpdate) {
                    service.notificationManager.cancel(UpdateService.NOTIFICATION_ID);
                }
                SpUtil.putBoolean("is_download_apk",false);
                File file = (File) msg.obj;
                Intent intent = ApkInstaller.getInstallIntent(DriverApplication.getInstance(), file);
                // 启动安装
                service.startActivity(intent);
                // The installer activity is started first, then location uploads and tracking are
                // stopped and the app exits.
                UploadLocationsUtils.stop(DriverApplication.getInstance());
                LocationManager2.getInstance().stop();
                DriverApplication.getInstance().exitApp();
                service.stopSelf();
                break;
            case UpdateService.MSG_FAIL:
                SpUtil.putBoolean("is_download_apk", false);
                if (!service.forceUpdate) {
                    service.notificationManager.cancel(UpdateService.NOTIFICATION_ID);
                    ToastUtils.showShortResId(R.string.download_fail);
                } else {
                    // Forced updates have no notification, so a failure is reported only as an
                    // event.
                    EventBus.getDefault().post(new UpdateEvent(UpdateService.MSG_FAIL, 0, ""));
                }
                service.stopSelf();
                break;
            case UpdateService.MSG_PROGRESS:
                if (!service.forceUpdate) {
                    // arg1 holds a whole percentage from 0 to 100 computed by the download thread;
                    // for example, 512 of 1024 bytes gives 50.
                    service.notificationBuilder.setProgress(100, msg.arg1, false);
                    service.notificationBuilder.setContentText(msg.arg1 + "%");
                    service.notificationManager.notify(UpdateService.NOTIFICATION_ID, service.notificationBuilder.build());
                }
                EventBus.getDefault().post(new UpdateEvent(UpdateService.MSG_PROGRESS, msg.arg1, ""));
                break;
            // Also arrives after success or failure from the download's finally block, so stopSelf
            // can be called more than once for one download.
            case UpdateService.MSG_DONE:
                EventBus.getDefault().post(new UpdateEvent(UpdateService.MSG_DONE, 0, ""));

                service.stopSelf();

                break;
            case UpdateService.MSG_CONTENT_LENGTH:
                // arg1 is the server-reported length, or -1 when it is unknown. The sender sets no
                // obj, so the event receives null.
                EventBus.getDefault().post(new UpdateEvent(UpdateService.MSG_CONTENT_LENGTH, msg.arg1, msg.obj));
                break;
            default:
                service.stopSelf();
        }
    }
}
