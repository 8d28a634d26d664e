package com.amap.api.services.core;

import android.content.Context;

/**
 * Stand-in for the search SDK's ServiceSettings. The SDK wants the user's privacy consent before it calls AMap's
 * servers; the stand-in searches offline, so there is nothing to record.
 */
public class ServiceSettings {
    public static void updatePrivacyShow(Context context, boolean contains, boolean shown) {
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
    }
}
