/*
 * Loading dialog that cannot be canceled. In onCreate it sizes its window relative to the screen
 * and dims the background.
 */
package com.quavivia.driver.app;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.quavivia.driver.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.Theme_Dialog_Progress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.loading_dialog, null);
        Window window = getWindow();
        window.setContentView(rootView);
        // The size comes from the display size in pixels. On a 1080x1920 screen the dialog is 270
        // pixels wide (1080 * 0.25) and 211 pixels high (1920 * 0.11 = 211.2, truncated).
        WindowManager.LayoutParams attributes = window.getAttributes();
        Point point = new Point();
        window.getWindowManager().getDefaultDisplay().getSize(point);
        attributes.dimAmount = 0.3f;//Dialog以外的view保持透明度
        attributes.width = (int) (point.x * 0.25); // 设置dialog宽度为屏幕的0.25
        attributes.height = (int) (point.y * 0.11); // 设置Dialog高度为屏幕的0.11
        window.setAttributes(attributes);
        // Neither the back key nor a touch outside closes it, so it must be dismissed in code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
