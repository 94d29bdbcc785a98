package com.welrolio.myipcviewerprodex.userwidget;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * <p>网页里的链接在本WebView中打开<p>
 */
public class MyWebViewClient extends WebViewClient {

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
