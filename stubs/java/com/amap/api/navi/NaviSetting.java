package com.amap.api.navi;

import android.content.Context;

/**
 * Stand-in for AMap navigation's NaviSetting. The SDK wants the user's privacy consent before it calls AMap's
 * servers; the stand-in computes routes offline, so there is nothing to record.
 */
public class NaviSetting {
    public static void updatePrivacyShow(Context context, boolean contains, boolean shown) {
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
    }
}
