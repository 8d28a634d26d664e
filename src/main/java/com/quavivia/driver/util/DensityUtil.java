/*
 * Converts dp and sp sizes to whole pixels using the application's display metrics.
 */
package com.quavivia.driver.util;

import android.util.DisplayMetrics;

import com.quavivia.driver.DriverApplication;

public class DensityUtil {

    public static int dpToPx(float dpValue) {
        final float scale = getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3dp at
        // density 1.5 is 4.5 + 0.5 = 5px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int spToPx(float spValue) {
        final float scale = getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    private static DisplayMetrics getDisplayMetrics() {
        return DriverApplication.getInstance().getResources().getDisplayMetrics();
    }

}
