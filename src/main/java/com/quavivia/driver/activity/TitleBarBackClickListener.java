/*
 * Click handler for the web view screen's title-bar back icon. The debouncing base class filters
 * out rapid repeat clicks, and each accepted click is passed to
 * WebViewActivity.onTitleBarBackIconClick.
 */
package com.quavivia.driver.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TitleBarBackClickListener extends DebouncingOnClickListener {
    final WebViewActivity_ViewBinding binding;
    final WebViewActivity activity;

    TitleBarBackClickListener(WebViewActivity_ViewBinding webViewActivity_ViewBinding, WebViewActivity webViewActivity) {
        this.binding = webViewActivity_ViewBinding;
        this.activity = webViewActivity;
    }

    @Override

    public void doClick(View view) {
        this.activity.onTitleBarBackIconClick();
    }
}
