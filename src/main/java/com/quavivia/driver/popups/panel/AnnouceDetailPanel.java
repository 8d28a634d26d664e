/*
 * Panel that shows an announcement detail page. The bean's content is a URL string, loaded into a
 * WebView with JavaScript, zoom, DOM storage, app cache and database enabled. Binding sets the
 * title to the app name and wires the back icon to a DismissClickListener. A click on the topmost
 * panel steps back through the web view's history and removes the popup only when no earlier page
 * is left.
 */
package com.quavivia.driver.popups.panel;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weltario.BaseApplication;
import com.quavivia.driver.R;
import com.quavivia.driver.activity.MultistagePopupWindowActivity;
import com.quavivia.driver.popups.BasePanel;
import com.quavivia.driver.popups.PopupWindowBean;

import java.util.List;

public class AnnouceDetailPanel extends BasePanel {

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Inflating with no parent drops the root's layout params; RecyclerView then uses
        // PopupWindowManager's match-parent defaults.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.driver_panel_annouce_detail, null);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, final int position, final List<PopupWindowBean> windowBeans, MultistagePopupWindowActivity activity) {
        // Keeps the base item-view click listener before adding this panel's own wiring.
        super.bindViewHolder(holder, position, windowBeans, activity);
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.titleBarText.setText(R.string.app_name);
        viewHolder.titleBarBackIcon.setOnClickListener(new DismissClickListener(this, activity, position));
        bindWebView(position, windowBeans, viewHolder, activity);
    }

    private void bindWebView(final int position, final List<PopupWindowBean> windowBeans, final ViewHolder viewHolder, final MultistagePopupWindowActivity activity) {
        viewHolder.webView.requestFocus();
        // The scale is in percent, so 100 loads the page at its natural size.
        viewHolder.webView.setInitialScale(100);
        // Set before loadUrl so the first load already goes through this client.
        viewHolder.webView.setWebViewClient(new AnnouceDetailWebViewClient(this, activity));
        configureWebView(viewHolder.webView);
        // Content must be a String; any other type fails this cast with ClassCastException.
        viewHolder.webView.loadUrl((String) windowBeans.get(position).getContentData());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);//设置放大、缩小功能
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // Mode 0 is Context.MODE_PRIVATE, so the cache sits in an app-private directory named
        // cache.
        webSettings.setAppCachePath(BaseApplication.getInstance().getDir("cache", 0).getPath());
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 1024 * 1024 * 10 = 10,485,760 bytes, that is 10 MB.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 10);
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(BaseApplication.getInstance().getDir("database", 0).getPath());
        String userAgent = webSettings.getUserAgentString();
        // Appends a fixed token after the platform's default agent string, separated by a space.
        userAgent = userAgent + " xfzd/1.9.7";
        webSettings.setUserAgentString(userAgent);
    }


    @Override
    protected void onLastItemClick(RecyclerView.ViewHolder holder, int position, List<PopupWindowBean> windowBeans, MultistagePopupWindowActivity activity) {
        ViewHolder realHolder = (ViewHolder) holder;
        // Back navigation inside the page comes before closing the panel.
        if (realHolder.webView.canGoBack()) {
            realHolder.webView.goBack();
        } else {
            activity.removePopupAt(position);
        }
    }


    /**
     * ButterKnife.bind fills these fields through the generated _ViewBinding class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.web_view)
        WebView webView;
        @BindView(R.id.title_bar_back_icon)
        ImageView titleBarBackIcon;
        @BindView(R.id.title_bar_text)
        TextView titleBarText;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
