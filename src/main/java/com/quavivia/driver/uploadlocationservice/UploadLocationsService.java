/*
 * Runs location tracking and upload as an Android foreground service driven by intent actions. The
 * static start, stop and notifyOrderUploaded methods send an intent with an action, and
 * onStartCommand dispatches on it. START applies the configured interval to TrackController and
 * starts LocationManager2, the socket and the monitors. STOP shuts them down and calls stopSelf.
 * ORDER_UPLOADED checks the stored queue for one order. Every command re-posts the notification
 * and holds a single partial wake lock, which is released in onDestroy. START_STICKY makes the
 * system restart the service with a null intent, which is handled as START.
 */
package com.quavivia.driver.uploadlocationservice;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.weltario.log.Logger;
import com.quavivia.bootstrap.UploadProcessDelegate;
import com.quavivia.driver.R;
import com.quavivia.driver.location.LocationManager2;
import com.quavivia.driver.uploadlocationservice.track.ServiceRegistry;
import com.quavivia.driver.uploadlocationservice.track.TrackController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class UploadLocationsService extends Service {

    public static final String TAG = "UploadLocationService";


    public static final String ACTION_START = "UploadLocationService.START";
    public static final String ACTION_STOP = "UploadLocationService.STOP";
    public static final String ACTION_ORDER_UPLOADED = "UploadLocationService.ORDERISUPLOADED";

    /**
     * The same id is used by startForeground, notify and cancel, so each call replaces or removes
     * the one notification.
     */
    private static final int NOTIFICATION_ID = 1002;

    /**
     * Null means no lock is held; it is set on the first startForegroundNotification and cleared
     * in stopForegroundNotification.
     */
    private PowerManager.WakeLock wakeLock = null;

    Handler handler;

    public UploadLocationsService() {

    }

    public static void start(Context context) {
        Log.d(TAG, "actionStart");
        Intent intent = new Intent(context, UploadLocationsService.class);
        intent.setAction(ACTION_START);
        startServiceCompat(context, intent);
    }

    public static void stop(Context context) {
        Intent intent = new Intent(context, UploadLocationsService.class);
        intent.setAction(ACTION_STOP);
        startServiceCompat(context, intent);
    }

    public static void notifyOrderUploaded(Context context, String orderId) {
        Intent intent = new Intent(context, UploadLocationsService.class);
        intent.setAction(ACTION_ORDER_UPLOADED);
        intent.putExtra("orderid", orderId);
        startServiceCompat(context, intent);
    }

    /**
     * On O and later, startForegroundService is looked up reflectively on the context's runtime
     * class, and if that fails the intent falls back to startService. A service started in the
     * foreground way must call startForeground soon, and onCreate and onStartCommand both do so
     * through startForegroundNotification.
     */
    private static void startServiceCompat(Context context, Intent intent) {
        Log.d(TAG, "actionInvoke");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Method strMethod = context.getClass().getMethod("startForegroundService", Intent.class);
                strMethod.invoke(context, intent);
                Logger.debug("actionInvoke-action:ok");
                Log.d(TAG, "actionInvoke-action:ok");
            } catch (Throwable err) {
                context.startService(intent);
                Logger.debug("actionInvoke-catch:" + err.getMessage());
            }

        } else {
            context.startService(intent);
        }
        Logger.debug("actionInvoke-action:end");
        Log.d(TAG, "actionInvoke-action:end");
    }


    @Override
    public void onCreate() {
        super.onCreate();
        startForegroundNotification();

    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent, and a null intent or an empty action is handled
        // as START.
        String action = ACTION_START;
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            action = intent.getAction();
        }
        Log.d(TAG, "onStartCommand-action:" + action);
        Logger.debug("onStartCommand-action:" + action);
        try {
            TrackController track;
            // This runs for every command, so the notification is present even when the service
            // was already running; the wake-lock guard inside prevents a second acquire.
            startForegroundNotification();
            switch (action) {
                case ACTION_START:
                    UploadLocationConfig config = UploadProcessDelegate.getInstance().getUploadLocationService();
                    track = ServiceRegistry.get(TrackController.class);
                    Log.d(TAG, "onStartCommand-DriverFreeInterval:" + config.getDriverFreeInterval());
                    // The interval is applied before LocationManager2 and the monitors are
                    // started.
                    track.setInterval(config.getDriverFreeInterval());
                    LocationManager2.getInstance().start();
                    track.startSocket();
                    track.startUploadMonitor();
                    track.startLocationMonitor();
                    break;
                case ACTION_STOP:
                    // Teardown goes from the location source to the monitors, then reset, then
                    // stopSelf, which leads to onDestroy removing the notification and releasing
                    // the wake lock.
                    LocationManager2.getInstance().stop();
                    track = ServiceRegistry.get(TrackController.class);
                    track.stopUploadMonitor();
                    track.stopLocationMonitor();
                    track.reset();
                    stopSelf();
                    break;
                case ACTION_ORDER_UPLOADED:
                    track = ServiceRegistry.get(TrackController.class);
                    // The action can equal ACTION_ORDER_UPLOADED only when it came from a non-null
                    // intent, so intent cannot be null here.
                    String orderId = intent.getStringExtra("orderid");
                    boolean isQueueEmpty = track.isQueueEmpty(orderId);
                    // The broadcast goes out in both cases, and stored points for the order are
                    // uploaded only when its queue is not empty.
                    UploadLocationsUtils.sendOrderFinishBroadcast(isQueueEmpty);
                    if (!isQueueEmpty)
                        track.uploadStored(orderId);
                    break;
                default:
                    Log.d("onStartCommand-action:", action);
                    break;
            }
        } catch (Throwable err) {
            // Any failure in dispatch is only logged, and the service still returns START_STICKY.
            Logger.debug(err.getMessage());
        }

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        try {
            // The try block ensures super.onDestroy runs even if tearing down the notification
            // throws.
            stopForegroundNotification();
            Logger.debug("onDestroy ok");
        } catch (Throwable err) {
            Logger.debug(err.getMessage());
        }

        super.onDestroy();
    }

    private void startForegroundNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later a notification needs a channel, and creating a channel whose id
            // already exists does not make a duplicate.
            String channelId = this.getResources().getString(R.string.uploadlocationservice_notification_id);
            NotificationChannel channel = new NotificationChannel(channelId,
                    UploadLocationsService.class.getName(), NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);

            notification = new Notification.Builder(this, channelId)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(this.getResources().getString(R.string.uploadlocationservice_notification_title))
                    .setContentText(this.getResources().getString(R.string.uploadlocationservice_notification_contenttext))
                    .setAutoCancel(false).build();
        } else {
            Notification.Builder builder = new Notification.Builder(this);

            builder.setContentTitle(this.getResources().getString(R.string.uploadlocationservice_notification_title))
                    .setContentText(this.getResources().getString(R.string.uploadlocationservice_notification_contenttext))
                    .setSmallIcon(R.mipmap.ic_launcher).setWhen(System.currentTimeMillis())
                    .setTicker("此通知关系到司机在线时长，请勿手动关闭")
                    .setDefaults(Notification.DEFAULT_SOUND);
            notification = builder.build();
        }
        // When hasForegroundServicePermission reports false, the notification is only posted and
        // the service is not promoted to the foreground.
        if (hasForegroundServicePermission()) {
            startForeground(NOTIFICATION_ID, notification);
        } else {
            manager.notify(NOTIFICATION_ID, notification);
        }

        // A wake lock is reference-counted by default, so it is acquired once and each acquire is
        // matched by the single release in stopForegroundNotification.
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, UploadLocationsService.class.getName());
            wakeLock.acquire();
        }
    }

    private void stopForegroundNotification() {
        // stopForeground(true) removes the foreground notification; otherwise the notification
        // came from notify, so it is kept through stopForeground(false) and then removed with
        // cancel.
        if (hasForegroundServicePermission()) {
            stopForeground(true);
        } else {
            stopForeground(false);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(NOTIFICATION_ID);
        }
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * Below P this returns true. From P on, checkSelfPermission is called reflectively, and only 0
     * (PERMISSION_GRANTED) counts as granted. If the reflective call fails, invokeMethod returns
     * null, unboxing throws, the catch runs, hasPermisson stays -1 and the result is false.
     */
    private Boolean hasForegroundServicePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            int hasPermisson = -1;
            try {
                hasPermisson = ReflectUtils.invokeIntMethod(this.getApplication().getBaseContext(), "checkSelfPermission",
                        Manifest.permission.FOREGROUND_SERVICE);
            } catch (Throwable err) {
                Logger.debug("ReflectionInvoke checkSelfPermission err");
            }
            Logger.debug("checkForcegroundServicePermission ==" + hasPermisson);
            if (hasPermisson != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isServiceRunning(Context context) {
        String className = UploadLocationsService.class.getName();

        if ("".equals(className) || className == null) return false;
        ActivityManager manager = (ActivityManager) context.getSystemService(context.ACTIVITY_SERVICE);
        // Only the first 10 running services returned by the system are checked for this class
        // name.
        ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) manager.getRunningServices(10);
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the process named after the package is checked, and only IMPORTANCE_FOREGROUND counts;
     * a null context gives false.
     */
    private boolean isAppForeground(Context context) {
        if (context != null) {

            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();

            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.processName.equals(context.getPackageName())) {
                    Logger.debug(" isForeground = " + info.importance);
                    if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is controlled only through start
        // intents.
        return null;
    }
}
