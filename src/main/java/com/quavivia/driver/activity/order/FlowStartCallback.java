/*
 * Applies the server's reply to starting an order: the status is stored, a ReadFlag(false) event
 * is posted and the UI refreshed, then an idle recorder is set up and started for this order.
 */
package com.quavivia.driver.activity.order;

import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.audio.AudioFileNamer;
import com.quavivia.driver.audio.AudioStatus;
import com.quavivia.driver.content.CountedDialogHost;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.module.order.unread.ReadFlag;
import com.quavivia.driver.proto.DriverService;

class FlowStartCallback extends ProgressCallback {
    final OrderFlowActivity activity;

    FlowStartCallback(OrderFlowActivity activity, CountedDialogHost dialogHost) {
        super(dialogHost);
        this.activity = activity;
    }

    @Override
    public void onResult(Object data) {
        DriverService.StartResponse response = (DriverService.StartResponse) data;
        handleStartResponse(response);
    }

    public void handleStartResponse(DriverService.StartResponse response) {
        activity.orderStatus = response.getResult().getCurrentStatus();
        EventBus.getDefault().post(new ReadFlag(false));
        activity.refreshOrderUi();
        // Recording only begins from STATUS_NO_READY; any other recorder status leaves it
        // untouched.
        if (activity.audioRecorder.getStatus() == AudioStatus.STATUS_NO_READY) {
            String orderId = activity.orderInfo.getOrderId();
            //录音文件名：订单编号_开始录音时间(时间戳方式)
            long timestamp = System.currentTimeMillis();
            String fileNamer = orderId + "_" + timestamp;
            // One timestamp feeds both the file name and the stored record, e.g. order A1 at 1234
            // gives A1_1234, and the record is inserted before the recorder is prepared and
            // started.
            activity.audioPlayer.insertRecording(orderId, AudioFileNamer.getFilePath(fileNamer), timestamp, 0);
            activity.audioRecorder.prepare(fileNamer, orderId);
            activity.audioRecorder.start();
        }
    }
}
