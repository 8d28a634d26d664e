/*
 * Installs itself as the process-wide default uncaught-exception handler, keeping the previous
 * handler for the case of a null throwable. On a crash it starts two toast threads (the fixed
 * apology text and the exception's own message) and appends a record of any RuntimeException to a
 * JSON list persisted through Preferences. It then stores the crash time, waits, may schedule an
 * alarm to relaunch restartActivity one second later, and exits the app. Restart is suppressed
 * when the previous crash was under a minute earlier. init or register must run before any crash,
 * since the toasts and the restart both use the context they store.
 */
package com.quavivia.driver.util.crash;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.netease.nim.uikit.supplement.Preferences;
import com.weltario.log.Logger;
import com.quavivia.driver.DriverApplication;
import com.quavivia.driver.location.LocationManager2;
import com.quavivia.driver.model.json.AddFileUploadThrowableLogBean;
import com.quavivia.driver.model.json.AddFileUploadThrowableLogListBean;
import com.quavivia.driver.util.JsonUtil;
import com.quavivia.driver.util.SpUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CrashHandler";
    public static final String LAST_CRASH_TIME_KEY = "last_crash_time";

    /**
     * Created lazily by getInstance and then reused, so init or register and the crash callback
     * act on the same fields.
     */
    private static CrashHandler instance;

    private CrashHandler() {
    }

    /**
     * Captured in register and called only when handleException returns false, which happens only
     * for a null throwable.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Class restartActivity;
    /**
     * Set by init, and also cleared in uncaughtException when two crashes come less than a minute
     * apart.
     */
    private boolean restartEnabled;
    private long restartDelay;

    /**
     * Package-private so ApologyToastThread and ErrorToastThread can read the message and the
     * context.
     */
    String crashMessage;
    Context context;

    public static CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context ctx, boolean enableRestart, long delayMillis, Class restartActivity) {
        restartEnabled = enableRestart;
        restartDelay = delayMillis;
        this.restartActivity = restartActivity;
        register(ctx);
    }

    public void register(Context ctx) {
        crashMessage = "很抱歉，程序出现异常，即将退出...";
        context = ctx;
        // Must be read before setDefaultUncaughtExceptionHandler(this), or the saved handler would
        // be this object.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, "error : uncaughtException");

        // A non-null throwable is handled here, so it always takes the else path; a null throwable
        // goes to the saved handler, or takes the else path too when none was saved.
        if (!handleException(throwable) && defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        } else {
            // With no stored time the default is -1, so btime is about the current epoch millis
            // and restart stays allowed. If the last crash was at 1,000,000 and now is 1,030,000,
            // btime is 30,000, below 60,000, so restart is turned off.
            long lasttime = SpUtil.getLong(LAST_CRASH_TIME_KEY, -1);
            Log.d(TAG,"lasttime=" + lasttime);
            long ctime = System.currentTimeMillis();
            long btime = ctime - lasttime;
            // 一分钟内再次崩溃则不再自动重启
            if (btime < 1 * 60 * 1000) {
                Log.d(TAG,"curTime - lasttime=" + btime);
                restartEnabled = false;
            }
            // Written before the restart decision, so the next crash compares against this one
            // even when restart was just disabled.
            SpUtil.putLong(LAST_CRASH_TIME_KEY, ctime);

            Log.d(TAG,"newlasttime=" + ctime);
            try {
                // Holds the crashing thread for two seconds before restart and exit, which gives
                // the toast threads started in handleException time to run.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                Log.e(TAG, "error : ", e);
            }
            if (restartEnabled) {
                Intent intent = new Intent(context.getApplicationContext(), restartActivity);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // FLAG_CANCEL_CURRENT replaces any restart PendingIntent still pending from an
                // earlier crash with this one.
                PendingIntent restartIntent = PendingIntent.getActivity(
                        context.getApplicationContext(), 0,
                        intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // Chooses the most precise alarm call the platform level offers; each variant
                // fires on wall-clock time one second from now.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                    mgr.setExactAndAllowWhileIdle(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent);
                }else if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
                    mgr.setExact(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent);
                }else{
                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, restartIntent);
                }

            }
            // 退出程序
            DriverApplication.getAppDelegate().exitApp();
        }
    }

    private boolean handleException(Throwable throwable) {
        if (throwable == null) {
            return false;
        }
        // The log is written before the apology toast starts; saveCrashLog itself also starts the
        // error toast, so a crash shows two toasts.
        saveCrashLog(throwable);
        new ApologyToastThread(this).start();

        return true;
    }

    /**
     * 奔溃日志保存
     *
     * @param throwable
     */
    private void saveCrashLog(final Throwable throwable) {
        // Every failure while building or saving the record is caught and logged, so logging
        // cannot throw out of the crash handler.
        try {
            if (throwable == null) {
                return;
            }
        new ErrorToastThread(this, throwable).start();

        // Only RuntimeExceptions are recorded; other throwables get the error toast but no stored
        // entry.
        if (throwable instanceof RuntimeException) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Takes the top activity of the first running task and records its class name in the
            // log text.
            List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
            ActivityManager.RunningTaskInfo taskInfo = runningTaskInfo.get(0);
            String activity = taskInfo.topActivity.getClassName();

            String crashLog = " Caused by:" + throwable.getMessage() + "version:1.9.7 is" + activity;


            // The list starts from the stored log. If the stored text is empty or cannot be
            // parsed, it starts empty and the save below replaces whatever was stored with a
            // one-entry list.
            ArrayList<AddFileUploadThrowableLogBean> ArrayList = new ArrayList<>();
            if (!TextUtils.isEmpty(Preferences.getThrowableLog())) {
                if (fromJson(Preferences.getThrowableLog()) != null) {
                    ArrayList.addAll(fromJson(Preferences.getThrowableLog()).getLogBeanArrayList());
                }
            }
            StringBuffer sb = new StringBuffer();
            sb.append("Exception:\n");
            sb.append(crashLog);
            AddFileUploadThrowableLogBean addCrashBean = new AddFileUploadThrowableLogBean();
            addCrashBean.setOccurTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
            AMapLocation aMapLocation = LocationManager2.getInstance().getLastLocation();
            // Without a last known location, both coordinates are stored as the string "0".
            if (aMapLocation != null) {
                addCrashBean.setLatitude(String.valueOf(aMapLocation.getLatitude()));
                addCrashBean.setLongitude(String.valueOf(aMapLocation.getLongitude()));
            } else {
                addCrashBean.setLatitude("0");
                addCrashBean.setLongitude("0");
            }
            // The checksum field carries the text "Exception:\n" followed by the cause message and
            // the activity name.
            addCrashBean.setCheckSum(sb.toString());
            addCrashBean.setSuffix(".txt");


            ArrayList.add(addCrashBean);


            AddFileUploadThrowableLogListBean listBean = new AddFileUploadThrowableLogListBean();
            listBean.setLogBeanArrayList(ArrayList);
            // The whole list, old entries plus the new one, is serialized and saved back in one
            // call.
            Preferences.saveThrowableLog(toJson(listBean));

        }

        }catch (Exception ex){
            Logger.error("crashExceptionWriterFile - " + ex.getMessage());
        }

    }

    /**
     * Returns null when serialization throws.
     */
    private String toJson(AddFileUploadThrowableLogListBean listBean) {
        try {
            return JsonUtil.toJson(listBean);
        } catch (Exception e) {
            Logger.logThrowable(e);
            return null;
        }
    }

    /**
     * Returns null when the text is not valid JSON or cannot be mapped, which saveCrashLog treats
     * as having no stored entries.
     */
    private AddFileUploadThrowableLogListBean fromJson(String throwableLog) {
        try {
            return JsonUtil.fromJson(AddFileUploadThrowableLogListBean.class, new JSONObject(throwableLog));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
