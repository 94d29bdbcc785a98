/*
 * WebView that overlays a 3 px horizontal progress bar at its top edge and handles the back key
 * itself. ProgressChromeClient, installed by setMyWebViewClient, updates and hides the bar.
 * onScrollChanged moves the bar to the scroll offset, so it stays at the top of the visible area.
 */
package com.welrolio.myipcviewerprodex.userwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.welrolio.myipcviewer.R;

public class ProgressWebView extends WebView {
	
	ProgressBar progressBar = null;
	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		if (null == progressBar) {
			progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
			progressBar.setBackgroundResource(R.color.bg_main);
		}
		// AbsoluteLayout params: full width, 3 px tall, at x 0, y 0 in content coordinates.
		progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 3, 0, 0));
		this.addView(progressBar);
	}

	/**
	 * <p>点击返回按钮，显示网页出现前所在的页面<p>
	 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// Back is always consumed: it goes back in the history when possible and otherwise
    	// notifies backBlockedListener, which must be set for that case. Other keys return false
    	// without calling super.
    	boolean result = false;
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
        	result = true;
        	if (this.canGoBack()) {
            	this.goBack();	
            } else {
            	backBlockedListener.onBackBlocked();
            }
        }
        
        return result;
    }
    
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            // Copies the scroll offset into the bar's position; scrolled 400 px down gives y 400,
            // keeping the bar at the visible top.
            LayoutParams lp = (LayoutParams) progressBar.getLayoutParams();
            lp.x = l;
            lp.y = t;
            progressBar.setLayoutParams(lp);
            super.onScrollChanged(l, t, oldl, oldt);
    }
    
    private BackBlockedListener backBlockedListener;
    
    public void setBackBlockedListener(BackBlockedListener listener){
    	backBlockedListener = listener;
    }
    
    /**
     * Always installs a new ProgressChromeClient; the given client replaces the WebViewClient only
     * when it is non-null.
     */
    public void setMyWebViewClient(MyWebViewClient webViewClient){
    	this.setWebChromeClient(new ProgressChromeClient(this));
    	if(webViewClient != null){
    		this.setWebViewClient(webViewClient);
    	}
    }

}
