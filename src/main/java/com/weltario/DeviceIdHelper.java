/*
 * Produces a per-install device identifier cached in a private SharedPreferences file. getDeviceId
 * returns the cached value when it is non-empty; otherwise getUniqueId derives a UUID from
 * ANDROID_ID, else the IMEI, else randomness. getDeviceId then hashes that UUID's dash-free text
 * with MD5 into 32 lowercase hex characters and stores the result. Later calls return it
 * unchanged.
 */
package com.weltario;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.weltario.log.Logger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.UUID;

public class DeviceIdHelper {

    private static final String deviceIdKey = "device_file_id";
    private static final String deviceFileName = ".DEVICES";
    private static final String deviceDirectory = "devices/devices";
    private static final String prefsName = "device_file.xml";

    public static String getDeviceId(Context context) {

        String deviceId = getStoredDeviceId(context);

        if (deviceId != null && !"".equals(deviceId)) {
            Log.d("deviceId", "DeviceId:" + deviceId);
            return deviceId;
        }

        // The buffer is new and empty here, so the append below always runs and the save further
        // down always follows.
        StringBuffer uuidBuffer = new StringBuffer();
        if (uuidBuffer.length() <= 0) {
            // The round trip through UUID gives lowercase canonical text, and removing the dashes
            // leaves 32 hex characters, e.g. "1b4e28ba-2fa1-11d2-883f-0016d3cca427" becomes
            // "1b4e28ba2fa111d2883f0016d3cca427".
            uuidBuffer.append(UUID.fromString(getUniqueId(context)).toString().replace("-", ""));
        }

        // The hash is taken over the 32-character text, not the UUID bytes, and comes back as 32
        // lowercase hex characters.
        deviceId = md5Hex(uuidBuffer.toString(), false);

        if (uuidBuffer.length() > 0)
            saveDeviceId(deviceId, context);

        return deviceId;

    }

    public static String getUniqueId(Context context) {
        String uid = null;
        UUID uuid = null;

        // getDeviceId stores a dash-free hash, which UUID.fromString rejects, so a value saved by
        // getDeviceId lands in the catch and the id is derived again; only a stored value in
        // dashed UUID form is reused.
        uid = getStoredDeviceId(context);
        if (uid != null) {
            try {
                uuid = UUID.fromString(uid);
            } catch (IllegalArgumentException e) {
                uid = null;
            }
        }


        // The UUID comes from ANDROID_ID, except when ANDROID_ID equals the value excluded below
        // (shared by many devices): then from the IMEI, else at random.
        if (uid == null) {
            // try the ANDROID_ID
            String android_id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            if (!"9774d56d682e549c".equals(android_id)) {
                try {
                    // A name-based UUID is deterministic, so the same ANDROID_ID always yields the
                    // same UUID.
                    uuid = UUID.nameUUIDFromBytes(android_id.getBytes(StandardCharsets.UTF_8.name()));
                } catch (UnsupportedEncodingException e) {
                    Logger.logThrowable(e);
                }
            } else {

                String deviceId = null;
                try {
                    // Reading the IMEI can throw SecurityException when the app lacks the
                    // phone-state permission; it is logged and the random branch below is taken.
                    deviceId = getImei(context);
                } catch (SecurityException e) {
                    Logger.logThrowable(e);
                }
                if (deviceId != null) {
                    try {
                        uuid = UUID.nameUUIDFromBytes(deviceId.getBytes(StandardCharsets.UTF_8.name()));
                    } catch (UnsupportedEncodingException e) {
                        Logger.logThrowable(e);
                    }
                }
                else {
                    // A random UUID differs on every call, so the identifier stays stable only
                    // because getDeviceId stores its hash.
                    uuid = UUID.randomUUID();
                }
            }

            assert uuid != null;
        }

        return uuid.toString();
    }

    private static String getStoredDeviceId(Context context) {
        // Returns null when the key was never written.
        String deviceId = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(deviceIdKey, null);
        return deviceId;
    }

    private static String getImei(Context context)
    {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return  tm.getDeviceId();
    }

    /**
     * Tries eth1, then wlan0, and returns "" when neither exists or the lookup fails. Each byte is
     * written as two uppercase hex digits plus a colon, and the last colon is removed, e.g. {0x0A,
     * 0xFF} gives "0A:FF".
     */
    private static String getMacAddress(Context context)
    {
        StringBuffer sb = new StringBuffer();
        try {
            NetworkInterface iF = NetworkInterface.getByName("eth1");
            if (iF == null)
                iF = NetworkInterface.getByName("wlan0");

            if (iF == null)
                return "";

            byte[] addr = iF.getHardwareAddress();

            for (byte b : addr) {
                sb.append(String.format("%02X:", b));
            }

            if (sb.length() > 0)
                sb.deleteCharAt(sb.length() - 1);

        } catch (SocketException e) {
            e.printStackTrace();
            return "";
        }

        return sb.toString();
    }

    private static void saveDeviceId(String deviceId, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so an
        // immediate getStoredDeviceId already sees the value.
        prefs.edit().putString(deviceIdKey, deviceId).apply();
    }

    /**
     * 使用MD5算法()
     */
    private static String md5Hex(String str, boolean upCases) {
        // The string is encoded with the platform default charset; any failure is printed and
        // leaves the result empty.
        MessageDigest digest = null;
        String result = "";
        try {
            digest = MessageDigest.getInstance("MD5");
            byte[] bs = digest.digest(str.getBytes());
            result = bytesToHex(bs, upCases);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private static String bytesToHex(byte[] bytes, boolean upCases) {
        StringBuffer md5str = new StringBuffer();
        // 把数组每一字节换成16进制连成md5字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];
            // Bytes are signed, so -1 becomes 255 before conversion.
            if (digital < 0) {
                digital += 256;
            }
            // Pads values below 16 so each byte gives exactly two digits, e.g. 0x0A becomes "0a"
            // and 255 becomes "ff"; an MD5 digest thus yields 32 characters.
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }

        if (upCases) {
            return md5str.toString().toUpperCase();
        } else {
            return md5str.toString().toLowerCase();
        }
    }

    /**
     * Uses external storage when it is mounted, otherwise the app's internal files directory. It
     * creates the directory chain if needed and returns the file path without creating the file.
     */
    private static File getDeviceFile(Context context)
    {
        File deviceFile;

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 已经插入sd卡。
            File deviceDir = new File(Environment.getExternalStorageDirectory(), deviceDirectory);// 获取扩展存储设备的文件目录
            if (!deviceDir.exists())
                deviceDir.mkdirs();
            deviceFile = new File(deviceDir, deviceFileName);
        }
        else
        {
            File deviceDir = new File(context.getFilesDir(), deviceDirectory);
            if (!deviceDir.exists())
                deviceDir.mkdirs();
            deviceFile = new File(deviceDir, deviceFileName);
        }

        return deviceFile;
    }

}
