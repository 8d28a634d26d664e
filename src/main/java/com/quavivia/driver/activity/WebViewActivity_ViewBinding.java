/*
 * Binds WebViewActivity's title text and web view fields, on top of the base class bindings, and
 * wires the title bar's back icon; unbind undoes each of these and may run only once.
 */
package com.quavivia.driver.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.quavivia.driver.R;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewActivity target;

  private View titleBarBackIconView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // With no view given, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back_icon, "method 'onTitleBarBackIconClick'");
    titleBarBackIconView = view;
    view.setOnClickListener(new TitleBarBackClickListener(this, target));
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind fails here, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.webView = null;

    // Detaching the listener stops clicks from reaching the activity after unbind.
    titleBarBackIconView.setOnClickListener(null);
    titleBarBackIconView = null;

    super.unbind();
  }
}
