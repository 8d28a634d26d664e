/*
 * Caches screen metrics in static fields and converts between dp, sp and pixels. A static
 * initializer fills most fields from the application context when the class loads. refresh reloads
 * them and also sets longSide and the status bar and navigation bar heights, which init leaves
 * untouched. The converters read density and scaledDensity directly, so they give 0 until one of
 * these has run with a non-null context.
 */
package com.quavivia.driver.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.quavivia.driver.DriverApplication;

import java.lang.reflect.Field;

public class DisplayUtil {


    public static int screenWidth = 0;
    public static int screenHeight = 0;
    public static int shortSide = 0;
    public static int longSide = 0;
    public static float density = 0;
    public static float scaledDensity = 0;
    public static float xdpi = 0;
    public static float ydpi = 0;
    public static int densityDpi = 0;

    /**
     * Diagonal in inches; it stays 5.5 until init computes it.
     */
    public static double screenInches = 5.5;

    public static int unusedK = 0;

    /**
     * 状态栏高度
     */
    public static int statusBarHeight = 0;

    /**
     * 底部虚拟键盘高度
     */
    public static int navigationBarHeight = 0;


    /**
     * dp转px
     */
    public static int dp2px(float value) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (value * density + 0.5f);
    }

    /**
     * px转dp
     */
    public static int px2dp(float pxValue) {
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * sp转px
     */
    public static int sp2px(float value) {
        return (int) (value * scaledDensity + 0.5f);
    }

    static {
        // Runs once on class load; if the application context is still null, init returns and all
        // metrics stay 0.
        init(DriverApplication.getContext());
    }

    /**
     * 初始化
     */
    public static void init(Context context) {
        if (context == null) {
            return;
        }
        // Metrics come from the application context's resources, not from the caller's.
        context = context.getApplicationContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        shortSide = screenWidth > screenHeight ? screenHeight : screenWidth;
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
        xdpi = metrics.xdpi;
        ydpi = metrics.ydpi;
        densityDpi = metrics.densityDpi;
        // Each side in pixels divided by its dpi gives inches, and the diagonal follows from
        // Pythagoras. For example, 1080 px at 400 xdpi is 2.7 in and 1920 px at 400 ydpi is 4.8
        // in, so sqrt(2.7^2 + 4.8^2) is about 5.51.
        screenInches = Math.sqrt(Math.pow(screenWidth / xdpi, 2.0) + Math.pow(screenHeight / ydpi, 2.0));
        Log.d("ScreenUtil", "screenWidth=" + screenWidth + " screenHeight=" + screenHeight + " density=" + density);
    }

    /**
     * 屏幕宽度
     */
    public static int getScreenWidth() {
        // A non-zero cached width is returned as is; call refresh to pick up new metrics.
        if (screenWidth == 0) {
            refresh(DriverApplication.getContext());
        }
        return screenWidth;
    }

    /**
     * 屏幕高度
     */
    public static int getScreenHeight() {
        if (screenHeight == 0) {
            refresh(DriverApplication.getContext());
        }
        return screenHeight;
    }

    /**
     * 刷新参数
     */
    public static void refresh(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        shortSide = screenWidth > screenHeight ? screenHeight : screenWidth;
        longSide = screenWidth < screenHeight ? screenHeight : screenWidth;
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
        xdpi = metrics.xdpi;
        ydpi = metrics.ydpi;
        densityDpi = metrics.densityDpi;
        // getStatusBarHeight reuses any non-zero cached value, so refresh does not recompute it
        // once it is set.
        statusBarHeight = getStatusBarHeight(context);
        navigationBarHeight = getNavigationBarHeight(context);
        Log.d("ScreenUtil", "screenWidth=" + screenWidth + " screenHeight=" + screenHeight + " density=" + density);
    }

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        //获取status_bar_height资源的ID
        if (statusBarHeight == 0) {
            // The id is looked up by reflection on the platform's internal dimen class only while
            // no height is cached; any reflection failure is printed and falls through to the
            // default.
            try {
                //根据资源ID获取响应的尺寸值
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object obj = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(obj);
                statusBarHeight = context.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (statusBarHeight == 0) {
            // Falls back to 25dp, converted to pixels by ScreenUtil, when no height was found.
            statusBarHeight = ScreenUtil.dip2px(25.0f);
        }
        return statusBarHeight;
    }

    /**
     * 获取底部虚拟键盘高度
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // Returns 0 when the platform defines no navigation_bar_height resource; a found resource
        // gives its size without checking whether a bar is shown.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }


    /**
     * 获取屏幕尺寸
     */
    public static double getScreenInches() {
        return screenInches;
    }

}
