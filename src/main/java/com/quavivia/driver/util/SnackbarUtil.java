/*
 * Shows a custom two-line notice at the top of the screen by reusing a Snackbar. Its own text is
 * left empty, its background, elevation and padding are cleared, and its layout is moved below the
 * status bar. An inflated title-and-tip view is then added inside it.
 */
package com.quavivia.driver.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.quavivia.driver.R;

public class SnackbarUtil {

    public static void showSnackbar(Activity activity, View parent, String title, String tip){
        // Any exception during setup is swallowed, so a failure just shows nothing.
        try{
            Snackbar snackbar = Snackbar.make(parent, "", Snackbar.LENGTH_LONG);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Elevation exists only from Lollipop on, hence the version check.
                snackbar.getView().setElevation(0);
            }
            snackbar.getView().setBackgroundColor(Color.TRANSPARENT);
            snackbar.getView().setPadding(0, 0, 0, 0);
            Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            // The top margin equals the status bar height, so the notice sits just below it.
            params.topMargin = getStatusBarHeight(activity);
            layout.setLayoutParams(params);
            View view = LayoutInflater.from(activity).inflate(R.layout.snack_bar_layout,null);

            TextView tvTitle = (TextView) view.findViewById(R.id.snacl_bar_title);
            TextView tvTip = (TextView)view.findViewById(R.id.snacl_bar_tip);

            tvTitle.setText(title);
            tvTip.setText(tip);

            layout.addView(view);

            // show is called only when the lower-cased Build.MANUFACTURER equals the literal here;
            // on other devices the snackbar is built but never displayed.
            if ("huawei".equals(Build.MANUFACTURER.toLowerCase())){
                snackbar.show();
            }
        }catch (Exception e){
        }
    }



    /**
     * Reads the platform status_bar_height dimension and falls back to the app's 25dp margin
     * resource when it is missing or zero; unlike DisplayUtil, nothing is cached.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelOffset(resourceId);
        }
        if (result <= 0) {
            result = context.getResources().getDimensionPixelOffset(R.dimen.margin_25dp);
        }
        return result;
    }
}
