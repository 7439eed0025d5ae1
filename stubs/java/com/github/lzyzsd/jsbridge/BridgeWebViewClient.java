// Stand-in for the JsBridge library (a WebView-to-Java bridge, not served), a small working replacement:
// the client that puts the bridge script into each loaded page; subclasses must call super.
package com.github.lzyzsd.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
	private final BridgeWebView mWebView;

	public BridgeWebViewClient(BridgeWebView webView) {
		mWebView = webView;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		mWebView.onBridgePageStarted();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		mWebView.onBridgePageFinished();
	}
}
