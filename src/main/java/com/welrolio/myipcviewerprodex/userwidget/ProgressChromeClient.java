/*
 * WebChromeClient that drives ProgressWebView's thin bar from page-load progress: shown and
 * updated below 100, hidden at 100.
 */
package com.welrolio.myipcviewerprodex.userwidget;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressChromeClient extends WebChromeClient {
	final ProgressWebView progressWebView;

	public ProgressChromeClient(ProgressWebView webView) {
		super();
		this.progressWebView = webView;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress == 100) {
			progressWebView.progressBar.setVisibility(View.GONE);
		} else {
			// Shows the bar again when a new load starts after an earlier one hid it.
			if (progressWebView.progressBar.getVisibility() == View.GONE)
				progressWebView.progressBar.setVisibility(View.VISIBLE);
			progressWebView.progressBar.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}
}
