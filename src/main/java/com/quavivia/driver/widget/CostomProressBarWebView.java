/*
 * Adds a horizontal ProgressBar as a child of the WebView, full width and 6 px high. A
 * WebChromeClient drives it: each progress update sets the bar's value, which hides the bar at
 * exactly 100 and shows it for any lower value.
 */
package com.quavivia.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar along its top that shows the page's loading progress.
 */
public class CostomProressBarWebView extends WebView {
	private ProgressBar progressBar;

	public CostomProressBarWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CostomProressBarWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));
		// This replaces any client set earlier, and a later setWebChromeClient call would stop the
		// bar from updating.
		setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progressBar.setProgress(newProgress);
				progressBar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
			}
		});
	}
}
