/*
 * Downloads an APK update on a background thread and relays its state to UpdateHandler through
 * messages. startUpdate and stopUpdate send start and stop intents to this service. A start
 * records the URL and force flag, shows a progress notification for non-forced updates, launches
 * DownloadThread and sets "is_download_apk". The thread posts the content length, then
 * whole-percent progress, then either success with the saved file or failure, and finally a done
 * message. For a non-forced download, a stop sets the thread's cancel flag and waits for the
 * thread to end before stopping the service.
 */
package com.quavivia.driver.util.update;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.core.app.NotificationCompat;

import com.weltario.log.Logger;
import com.quavivia.driver.R;
import com.quavivia.driver.util.SpUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {

    /**
     * Created only in showNotification, so both stay null for forced updates; the handler checks
     * forceUpdate before it uses them.
     */
    NotificationCompat.Builder notificationBuilder;
    NotificationManager notificationManager;

    /**
     * Message codes shared with UpdateHandler, which also passes them into UpdateEvent as the
     * event type.
     */
    public static final int MSG_SUCCESS = 1510;
    public static final int MSG_FAIL = 1511;
    public static final int MSG_PROGRESS = 1512;
    public static final int MSG_DONE = 1513;
    public static final int MSG_CONTENT_LENGTH = 1514;

    private static final String CHANNEL_ID = "aa.android.driver.download.service";
    private static final String CHANNEL_NAME = "aa.android.driver.apk.update.service";

    private static final String ACTION_START = "update_service_start";
    private static final String ACTION_STOP = "update_service_stop";

    public static final int NOTIFICATION_ID = 1;

    /**
     * Applied both to connecting and to each read, so a stalled read fails after ten seconds.
     */
    private static final int TIMEOUT_MS = 10000;
    private String downloadUrl;
    private DownloadThread downloadThread;

    public static void startUpdate(Context context, String url, boolean forceUpdate) {
        Intent intent = new Intent(context, UpdateService.class);
        intent.putExtra("url", url);
        intent.putExtra("force_update", forceUpdate);
        intent.setAction(ACTION_START);
        context.startService(intent);
    }

    public static void stopUpdate(Context context) {
        Intent intent = new Intent(context, UpdateService.class);
        intent.setAction(ACTION_STOP);
        context.startService(intent);
    }

    /**
     * Written by each start intent. A stop can cancel the download only while this is false, and
     * the handler uses it to choose between notification updates and events.
     */
    boolean forceUpdate;

    @SuppressLint("HandlerLeak")
    Handler handler = new UpdateHandler(this);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.getAction().equals(ACTION_START)) {
                downloadUrl = intent.getStringExtra("url");
                // A missing extra defaults to a forced update, which means no notification and no
                // cancelling.
                forceUpdate = intent.getBooleanExtra("force_update", true);
                if (!forceUpdate) {
                    showNotification();
                }
                startDownloadThread();
                SpUtil.putBoolean("is_download_apk", true);

            } else if (intent.getAction().equals(ACTION_STOP)) {
                // If this intent reaches a service that never got a start intent, forceUpdate is
                // still false and downloadThread is null, so only stopSelf runs.
                if (!forceUpdate && downloadThread != null) {
                    //请求取消下载
                    downloadThread.cancelled = true;
                    //等待现有任务完成
                    try {
                        // Blocks the calling thread until the download loop sees the flag after
                        // its next read returns and exits.
                        downloadThread.join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // A cancelled download never sends MSG_SUCCESS, so the notification is removed
                    // here instead.
                    notificationManager.cancel(NOTIFICATION_ID);
                }
                stopSelf();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void showNotification() {
        notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O onward; on earlier versions the
        // builder's channel id has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // A determinate bar starting at 0 of 100 is later advanced by MSG_PROGRESS. Ongoing plus
        // no auto-cancel keeps the notification up during the download, and alert-once stops each
        // progress update from alerting again.
        notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        notificationBuilder.setContentTitle(getString(R.string.app_name))
                .setContentText("正在下载更新")
                .setTicker("正在下载更新")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setChannelId(CHANNEL_ID)
                .setOngoing(true)
                .setProgress(100, 0, false)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true);

        Notification notification = notificationBuilder.build();
        if (notificationManager != null) {
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    public void startDownloadThread() {
        // Each start replaces the reference, so a stop reaches only the most recently started
        // thread.
        downloadThread = new DownloadThread();
        downloadThread.start();
    }

    private class DownloadThread extends Thread {

        /**
         * Volatile, so a write from onStartCommand on another thread becomes visible to the
         * download loop.
         */
        public volatile boolean cancelled = false;

        @Override
        public void run() {
            download();
        }

        public void download() {
            HttpURLConnection urlConnection = null;
            InputStream is = null;
            FileOutputStream out = null;
            File file = null;
            try {
                URL url = new URL(downloadUrl);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setConnectTimeout(TIMEOUT_MS);
                urlConnection.setReadTimeout(TIMEOUT_MS);

                // Is -1 when the server sends no length; in that case the progress check below
                // never passes and no progress messages are sent.
                final int totalBytes = urlConnection.getContentLength();
                Message msg = Message.obtain();
                msg.what = MSG_CONTENT_LENGTH;
                msg.arg1 = totalBytes;
                handler.sendMessage(msg);

                // Only a 404 is rejected explicitly; the exception lands in the catch below and
                // becomes MSG_FAIL.
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                    throw new Exception("fail!");
                }
                is = urlConnection.getInputStream();
                // Saved under a fixed name in the app's external "download" directory, and each
                // download overwrites the previous file.
                file = new File(getBaseContext().getExternalFilesDir(
                        "download"), "aadriver.apk");

                out = new FileOutputStream(file, false); //不能append
                BufferedInputStream bis = new BufferedInputStream(is);
                byte[] buffer = new byte[1024];
                int len = 0;
                int totalRead = 0;
                int preProgress = 0;
                while ((len = bis.read(buffer)) != -1) {

                    // Checked only after a read returns, so a cancel can wait up to one read
                    // timeout, and the chunk just read is not written.
                    if (cancelled) {
                        break;
                    }

                    out.write(buffer, 0, len);
                    totalRead += len;
                    // Skips progress once more bytes arrive than were announced, and whenever the
                    // length is unknown (-1).
                    if (totalRead <= totalBytes) {
                        // For example, 2560 of 10240 bytes gives 0.25 × 100 = 25.
                        int curProgress = (int) (((float) totalRead / totalBytes) * 100);
                        // A message is sent only when the percentage rises by at least one point,
                        // which caps progress messages at about 100 per download.
                        if (curProgress - preProgress >= 1) {
                            preProgress = curProgress;
                            msg = Message.obtain();
                            msg.what = MSG_PROGRESS;
                            msg.arg1 = curProgress;
                            msg.arg2 = totalBytes;
                            handler.sendMessage(msg);
                        }
                    }
                }

                // finished
                if (!cancelled) {
                    // A cancelled download skips this, so no install starts; MSG_DONE is still
                    // sent from finally.
                    msg = Message.obtain();
                    msg.what = MSG_SUCCESS;
                    msg.obj = file;
                    handler.sendMessage(msg);
                }

            } catch (Exception e) {
                // Any failure, including a malformed URL, a timeout or a write error, becomes a
                // single MSG_FAIL.
                Logger.logThrowable(e);
                Message msg = Message.obtain();
                msg.what = MSG_FAIL;
                handler.sendMessage(msg);
            } finally {
                // Sent on every path, after MSG_SUCCESS or MSG_FAIL whenever either was sent.
                Message msg = Message.obtain();
                msg.what = MSG_DONE;
                handler.sendMessage(msg);
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        Logger.logThrowable(e);
                    }
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        Logger.logThrowable(e);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        Logger.error("UpdateService - onDestroy");
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
