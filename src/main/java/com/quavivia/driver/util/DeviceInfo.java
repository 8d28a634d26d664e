/*
 * Gathers device facts: build strings, a serial read through reflection, the CPU model from
 * /proc/cpuinfo, the Wi-Fi MAC, a root check, a persistent device UUID and audio state. Most
 * lookups catch their exceptions, log them and return null or a default rather than throwing. The
 * device ID is created once and cached in a private SharedPreferences file, so later calls return
 * the same value. Audio queries share one AudioManager fetched when the class is initialized, so
 * the application instance must exist before any member of this class is first used.
 */
package com.quavivia.driver.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

import com.weltario.DeviceIdHelper;
import com.weltario.log.Logger;
import com.quavivia.driver.DriverApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.UUID;

public class DeviceInfo {
    private final static String DEVICE_ID_FILE = "device_id.xml";
    private final static String DEVICE_ID_KEY = "device_id";

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * @return the android or device serial number
     */
    public static String getSerialNumber() {

        String serial = null;
        try {
            // SystemProperties is reached through reflection. Any failure along the way leaves
            // serial null.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);

            // The class object is passed as the receiver because get is static, and invoke ignores
            // the receiver for static methods.
            serial = (String) get.invoke(c, "ro.serialno");
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return serial;
    }

    /**
     * @return the cpu model on this device or null
     */
    public static String getCpuModel() {
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader("/proc/cpuinfo"));
            // Takes the text after the first colon and whitespace on the first line only. A line
            // without a colon or an empty file throws, and the catch turns that into a null
            // result.
            return bufferedReader.readLine().split(":\\s+", 2)[1].trim();
        } catch (Exception e) {
            Logger.logThrowable(e);
        } finally {
            closeQuietly(bufferedReader);
        }
        return null;
    }

    /**
     * @return mac address
     */
    public static String getMacAddress() {
        if (DriverApplication.getInstance() == null) {
            return null;
        }
        WifiManager wifi = (WifiManager) DriverApplication.getInstance().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        if (wifi == null) {
            return null;
        }

        WifiInfo info = wifi.getConnectionInfo();
        if (info == null) return null;
        return info.getMacAddress();
    }

    /**
     * @return 1未root 2已root
     */
    public static int getRootStatus() {
        int rootStatus = 1;
        try {
            // If either su path exists, the device is marked rooted (2). Only when both are absent
            // is the result 1.
            if ((!new File("/system/bin/su").exists()) && (!new File("/system/xbin/su").exists())) {
                rootStatus = 1;
            } else {
                rootStatus = 2;
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return rootStatus;
    }

    /**
     * get device id
     */
    public static String getDeviceId(Context context) {

        SharedPreferences sharedPreferences = DriverApplication.getInstance().getApplicationContext()
                .getSharedPreferences(DEVICE_ID_FILE, Context.MODE_PRIVATE);
        // A stored ID wins, so the value is derived only on the first call and stays the same
        // while the preferences file is kept.
        String deviceIdString = sharedPreferences.getString(DEVICE_ID_KEY, null);
        UUID deviceId = null;
        if (deviceIdString != null) {
            deviceId = UUID.fromString(deviceIdString);
        } else {
            final String androidId = Settings.Secure.getString(DriverApplication.getInstance().getApplicationContext()
                    .getContentResolver(), Settings.Secure.ANDROID_ID);
            try {
                // One fixed Android ID value is treated as unusable. It is replaced by the
                // helper's ID, or by a random UUID when the helper returns null.
                if (!"9774d56d682e549c".equals(androidId)) {
                    // nameUUIDFromBytes builds a name-based UUID, so the same Android ID always
                    // maps to the same UUID.
                    deviceId = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                } else {
                    final String helperDeviceId = DeviceIdHelper.getDeviceId(context);
                    deviceId = helperDeviceId != null ? UUID.nameUUIDFromBytes(helperDeviceId.getBytes("utf8")) : UUID
                            .randomUUID();
                }
            } catch (UnsupportedEncodingException e) {
                Logger.logThrowable(e);
            }
            assert deviceId != null;
            // apply writes to disk asynchronously, but the in-memory preferences already hold the
            // value for the next call.
            sharedPreferences.edit().putString(DEVICE_ID_KEY, deviceId.toString()).apply();
        }

        return deviceId.toString();
    }

    private static void closeQuietly(Object clo) {
        // close is looked up by reflection, so any object with a public no-argument close works.
        // Null is ignored, and failures are only logged.
        if (clo == null) {
            return;
        }
        try {
            final Method method = clo.getClass().getMethod("close");
            if (method != null) {
                method.invoke(clo);
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    public static boolean isVibrateWhenRinging() {
        // A missing setting defaults to 1, so devices without it report true.
        return 1 == Settings.System.getInt(DriverApplication.getInstance().getApplicationContext()
                        .getContentResolver(),
                "vibrate_when_ringing", 1);
    }

    static AudioManager audioManager = (AudioManager) DriverApplication.getInstance().getApplicationContext()
            .getSystemService(Context.AUDIO_SERVICE);


    public static int getVolume() {
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public static int getMaxVolume() {
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public static boolean isSilentMode() {
        // Vibrate and silent ringer modes both count as silent; only normal mode returns false.
        return audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
    }
}
