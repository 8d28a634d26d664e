/*
 * Handles the upload result for ThrowableLogUploader. On success it drops the sent entries, saves
 * the rest and queues another pass if any remain. On error it queues a pass that reloads and
 * resends.
 */
package com.quavivia.driver.util.throwablelog;

import com.netease.nim.uikit.supplement.Preferences;
import com.weltario.log.Logger;
import com.quavivia.driver.api.ProgressCallback;
import com.quavivia.driver.model.json.AddFileUploadThrowableLogListBean;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.util.JsonUtil;

import org.json.JSONObject;

final class UploadCallback extends ProgressCallback<DriverService.AppFileUploadResponse> {
    @Override
    public void onResult(DriverService.AppFileUploadResponse result) {
        onUploadSuccess(result);
    }

    public void onUploadSuccess(DriverService.AppFileUploadResponse result) {
        try {
            super.onResult(result);
            Logger.info("AppFileUploadUtils--sendFileThrow", ThrowableLogUploader.logList.getLogBeanArrayList().size( ) + "请求成功删除之前sendFileThrow异常个数", new Object[0]);
            // 删除已上传的日志
            for (int i = ThrowableLogUploader.sentCount; i >= 0; i--) {
                ThrowableLogUploader.logList.getLogBeanArrayList().remove(i);
            }
            Preferences.saveThrowableLog(JsonUtil.toJson(ThrowableLogUploader.logList));
            if (ThrowableLogUploader.logList.getLogBeanArrayList().size() > 0) {
                ThrowableLogUploader.handler.sendEmptyMessage(1);
            }
            // Reloads the JSON just saved only to log the stored count; an error here is caught
            // and logged after the next pass has already been queued.
            JSONObject jsonObject=  new JSONObject(Preferences.getThrowableLog());
            AddFileUploadThrowableLogListBean	logList = JsonUtil.fromJson(AddFileUploadThrowableLogListBean.class, jsonObject);

            Logger.info("AppFileUploadUtils--sendFileThrow",   logList.getLogBeanArrayList().size( )+ "请求成功删除之后sendFileThrow异常个数", new Object[0]);
        } catch (Exception e) {
            Logger.logThrowable(e);
        }

    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
        Logger.info("AppFileUploadUtils--sendFileThrow", ThrowableLogUploader.logList.getLogBeanArrayList().size( ) + "请求失败sendFileThrow异常个数", new Object[0]);
        Logger.info("upload throwable log sendEmptyMessage");
        // No entries were removed, so the retried pass builds its batch again from the entries
        // still stored.
        ThrowableLogUploader.handler.sendEmptyMessage(1);
    }
}
