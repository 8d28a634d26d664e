/*
 * Links a WebView's page events to WebViewActivity. Page titles fill the activity's title bar
 * unless the launching intent already gave one. Every file-chooser request stores the page's
 * result callback on the activity and then calls checkPermissionsAndPick, which has to deliver the
 * chosen files through that callback.
 */
package com.quavivia.driver.activity;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

class WebViewChromeClient extends WebChromeClient {
    final WebViewActivity activity;

    WebViewChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override

    public void onProgressChanged(WebView view, int newProgress) {
    }

    @Override

    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // If the "title" extra is absent or empty, the page's own title is shown; a non-empty
        // extra keeps the caller's title.
        if (TextUtils.isEmpty(activity.getIntent().getStringExtra("title"))) {
            activity.tvTitle.setText(title);
        }
    }

    /**
     * These single-Uri overloads store their callback in filePathCallback. That field is separate
     * from filePathCallbackLollipop, which onShowFileChooser fills with a Uri-array callback.
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        activity.filePathCallback = valueCallback;
        activity.checkPermissionsAndPick();
    }

    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
        activity.filePathCallback = valueCallback;
        activity.checkPermissionsAndPick();
    }

    public void openFileChooser(ValueCallback<Uri> valueCallback,
                                String acceptType, String capture) {
        activity.filePathCallback = valueCallback;
        activity.checkPermissionsAndPick();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        activity.filePathCallbackLollipop = filePathCallback;
        activity.content = fileChooserParams.getAcceptTypes()[0];
        activity.checkPermissionsAndPick();
        // Returning true tells the WebView that the request is handled and that the stored
        // callback will be answered later.
        return true;
    }
}
