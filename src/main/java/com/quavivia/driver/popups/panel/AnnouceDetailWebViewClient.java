/*
 * WebView client for the announcement detail popup. It intercepts links starting with "tel" and
 * places the call directly when CALL_PHONE is granted, while other URLs load in the WebView as
 * usual.
 */
package com.quavivia.driver.popups.panel;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;

import com.quavivia.driver.activity.MultistagePopupWindowActivity;

class AnnouceDetailWebViewClient extends WebViewClient {
    final AnnouceDetailPanel panel;
    final MultistagePopupWindowActivity activity;
    AnnouceDetailWebViewClient(AnnouceDetailPanel panel, MultistagePopupWindowActivity activity) {
        this.panel = panel;
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true for every tel link, granted or not, keeps the WebView from loading it as
        // a page; without the permission the tap starts nothing.
        if (url.startsWith("tel")) {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
                activity.startActivity(intent);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error cancels the load instead of proceeding.
        handler.cancel();
    }
}
