/*
 * Uploads stored exception logs in batches on a background thread. upload starts a HandlerThread
 * once and posts message 1, and UploadHandler then calls loadLogs to parse the stored JSON list.
 * buildBatch joins the entries' checksum strings up to about 6 KB, and sendBatch posts that batch
 * along with one entry's metadata. UploadCallback reads the package-visible handler, logList and
 * sentCount. On success it deletes entries 0 through sentCount and posts message 1 again, so
 * batches go out one at a time until the list is empty.
 */
package com.quavivia.driver.util.throwablelog;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.netease.nim.uikit.supplement.Preferences;
import com.weltario.log.Logger;
import com.quavivia.driver.api.ApiRegistry;
import com.quavivia.driver.api.AppApi;
import com.quavivia.driver.model.json.AddFileUploadThrowableLogBean;
import com.quavivia.driver.model.json.AddFileUploadThrowableLogListBean;
import com.quavivia.driver.util.HashUtils;
import com.quavivia.driver.util.JsonUtil;

import java.security.MessageDigest;

import org.json.JSONObject;

public class ThrowableLogUploader {

    @SuppressLint("HandlerLeak")
    static Handler handler;
    static AddFileUploadThrowableLogListBean logList;
    /**
     * Holds the index of the last entry in the current batch, not a count; UploadCallback removes
     * indices sentCount down to 0.
     */
    static int sentCount;

    public static void upload() {
        // The thread and handler are created only on the first call, so later calls queue on the
        // same looper and passes run one after another.
        if (handler == null) {
            Logger.info("upload throwable log handler is null");
            HandlerThread analysisThread = new HandlerThread("UploadThrowableLog");
            analysisThread.start();
            handler = new UploadHandler(analysisThread.getLooper());
        }
        Logger.info("upload throwable log sendEmptyMessage");
        handler.sendEmptyMessage(1);
    }

    static void loadLogs() {
        String logs = Preferences.getThrowableLog();
        JSONObject jsonObject;
        try {
            // If the stored string is empty or missing, logList keeps its previous value and
            // nothing is sent.
            if (!TextUtils.isEmpty(logs)) {
                jsonObject = new JSONObject(logs);
                logList = JsonUtil.fromJson(AddFileUploadThrowableLogListBean.class, jsonObject);
                Logger.info("AppFileUploadUtils", logList.getLogBeanArrayList().size( ) + "个异常"  , new Object[0]);
                if (logList.getLogBeanArrayList().size() > 0) {
                    sendBatch(buildBatch());
                }
            }


        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    private static String buildBatch() {
        Logger.info("AppFileUploadUtils--judiceSize", logList.getLogBeanArrayList().size( )+ "judice异常个数", new Object[0]);
        sentCount = 0;
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < logList.getLogBeanArrayList().size(); i++) {

            Logger.info("AppFileUploadUtils--judiceSize", logList.getLogBeanArrayList().get(i).getCheckSum().getBytes().length + "judic单个log大小", new Object[0]);

            // Entries with an empty checksum are dropped, and i steps back so the entry that moves
            // into slot i is not skipped.
            if (TextUtils.isEmpty(logList.getLogBeanArrayList().get(i).getCheckSum())) {
                logList.getLogBeanArrayList().remove(i);
                i--;
            } else {
                stringBuffer.append(logList.getLogBeanArrayList().get(i).getCheckSum());
                // 累计超过 6KB 时，只返回此前已计入的日志
                if (stringBuffer.toString().getBytes().length > 6 * 1024) {
                    // A first entry that alone goes over the limit is sent by itself.
                    if (sentCount == 0) {
                        return stringBuffer.toString();
                    }
                    // Example with three 3000-byte entries: after two entries the buffer is 6000
                    // bytes and sentCount is 2. The third makes 9000, so the first two are rebuilt
                    // and returned, and sentCount drops to 1.
                    stringBuffer.setLength(0);
                    StringBuffer stringBuffer1 = new StringBuffer();
                    for (int j = 0; j < sentCount; j++) {
                        stringBuffer1.append(logList.getLogBeanArrayList().get(j).getCheckSum());
                    }
                    // sentCount becomes the index of the last entry sent, as sendBatch reads it.
                    sentCount--;
                    return stringBuffer1.toString();
                } else {
                    sentCount++;
                    // When the counter reaches the list size it is pulled back to stay a valid
                    // index; a single small entry leaves sentCount at 0.
                    if (sentCount == logList.getLogBeanArrayList().size()) {
                        sentCount--;
                    }
                }
            }
        }

        // Handles removals at the end of the list: with entries A and a blank B, A sets sentCount
        // to 1 and B is removed. The size falls to 1, and this line sets sentCount back to 0.
        if (sentCount > 0 && sentCount == logList.getLogBeanArrayList().size()) {
            sentCount--;
        }

        try {

            // Only the path that finishes the loop saves the pruned list here; the over-limit
            // returns above leave saving to the success callback.
            Preferences.saveThrowableLog(JsonUtil.toJson(logList));
        } catch (Exception e) {
            e.printStackTrace();

        }

        // The result is empty when every entry was blank, and sendBatch ignores an empty batch.
        return stringBuffer.toString();
    }

    private static String md5(String string) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes("UTF-8"));

            byte[] output = md.digest();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < output.length; ++i) {
                String temp = Integer.toHexString(0xFF & output[i]);

                if (temp.length() == 1) {
                    builder.append("0").append(temp);
                } else {
                    builder.append(temp);
                }
            }

            return builder.toString();
        } catch (Exception e) {
            Logger.logThrowable(e);
        }

        return "";
    }


    private static void sendBatch(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        AppApi api = ApiRegistry.getApi(AppApi.class);
        String contentBase64 = null;
        if (!TextUtils.isEmpty(content)) {
            contentBase64 = HashUtils.encode(content.getBytes());
        }
        // The checksum sent is the MD5 hex of the encoded string, not of the raw batch.
        String checksum = md5(contentBase64);
        AddFileUploadThrowableLogBean logBean = new AddFileUploadThrowableLogBean();
        // Location, time and suffix come from the entry at sentCount, which is the last entry in
        // the batch.
        logBean.setLatitude(logList.getLogBeanArrayList().get(sentCount).getLatitude());
        logBean.setLongitude(logList.getLogBeanArrayList().get(sentCount).getLongitude());
        logBean.setOccurTime(logList.getLogBeanArrayList().get(sentCount).getOccurTime());
        logBean.setCheckSum(checksum);
        logBean.setSuffix(logList.getLogBeanArrayList().get(sentCount).getSuffix());
        Logger.info("AppFileUploadUtils--sendFileThrow", logList.getLogBeanArrayList().size( ) + "请求之前sendFileThrow异常个数", new Object[0]);
        try {
            api.uploadAppFile(1, JsonUtil.toJson(logBean), contentBase64).async(new UploadCallback());
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }


}
