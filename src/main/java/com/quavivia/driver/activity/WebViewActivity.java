package com.quavivia.driver.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavivia.driver.R;

/**
 * Shows a web page under a title bar. The title is the "title" extra, or the page's own title
 * when that is empty. A page may ask for a file; the picker opens once storage may be read.
 */
public class WebViewActivity extends BaseActivity {

    private static final int REQUEST_PERMISSION = 1;
    private static final int REQUEST_PICK_FILE = 2;
    private static final String[] PICK_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE};

    TextView tvTitle;
    WebView webView;

    ValueCallback<Uri> filePathCallback;
    ValueCallback<Uri[]> filePathCallbackLollipop;
    /**
     * The MIME type the page accepts, from its file chooser request.
     */
    String content;

    public static void start(Context context, String title, String url) {
        ActivityNavigator.from(context).to(WebViewActivity.class).putExtra("title", title).putExtra("url", url).start();
    }

    /**
     * With goBackInPage, Back steps back through the pages the site opened before it closes the
     * screen, as a multi-page form needs.
     */
    public static void startWithBackActivity(Context context, String title, String url, boolean goBackInPage) {
        ActivityNavigator.from(context).to(WebViewActivity.class).putExtra("title", title).putExtra("url", url)
                .putExtra("goBackInPage", goBackInPage).start();
    }

    public static void startWithOrder(Activity activity, String title, String url, String orderId) {
        ActivityNavigator.from(activity).to(WebViewActivity.class).putExtra("title", title).putExtra("url", url)
                .putExtra("orderId", orderId).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebViewChromeClient(this));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected boolean handleBackPressed() {
        if (getIntent().getBooleanExtra("goBackInPage", false) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.handleBackPressed();
    }

    /**
     * Opens the file picker, after asking for the storage permission if it is missing.
     */
    void checkPermissionsAndPick() {
        for (String permission : PICK_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionActivity.start(this, REQUEST_PERMISSION, PICK_PERMISSIONS);
                return;
            }
        }
        pickFile();
    }

    private void pickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(TextUtils.isEmpty(content) ? "*/*" : content);
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PERMISSION && resultCode == PermissionActivity.PERMISSIONS_GRANTED) {
            pickFile();
        } else if (requestCode == REQUEST_PERMISSION || requestCode == REQUEST_PICK_FILE) {
            // The page waits for an answer even when nothing was picked.
            Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(uri);
                filePathCallback = null;
            }
            if (filePathCallbackLollipop != null) {
                filePathCallbackLollipop.onReceiveValue(uri == null ? null : new Uri[]{uri});
                filePathCallbackLollipop = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
