/*
 * Opens a URL in a full-screen WebView. startActivity packs the URL and title into the Intent, and
 * onCreate reads them back under the same two keys to set the back bar and load the page.
 */
package com.lansarix.guahao.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.lansarix.common.BaseFragmentActvity;

/**
 * Shows one web page.
 */
public class WebViewActivity extends BaseFragmentActvity {
	private static final String EXTRA_URL = "url";
	private static final String EXTRA_TITLE = "title";

	public static void startActivity(Activity activity, String url, String title) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra(EXTRA_URL, url);
		intent.putExtra(EXTRA_TITLE, title);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		configBackActionBar(getIntent().getStringExtra(EXTRA_TITLE));
		// The view is built in code rather than from a layout, and the page loads only after the
		// bar is set.
		webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
	}
}
