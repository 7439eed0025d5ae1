/*
 * Extends the jsbridge BridgeWebViewClient for the confirm page, keeping bridge behaviour through
 * super calls. When a URL containing "confirm/showPage" finishes, it posts "hide_progress" to
 * UnicomSecondConfirmDialog's tag. It records load errors in shared preferences, cancels on SSL
 * errors, and serves a fixed set of scripts, styles and images from MobileResourceManager instead
 * of the network. Both shouldInterceptRequest overloads funnel into the String version.
 */
package com.ralmetia.client.domain.unicom;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.module.video.MobileResourceManager;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

import java.io.InputStream;

public class UnicomWebViewClient extends BridgeWebViewClient {
	private String mTag;
	public UnicomWebViewClient(BridgeWebView webView,String tag) {
		super(webView);
		mTag=tag;
	}
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Raises the priority of the thread running the callback.
		Process.setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		LogUtil.info("UnicomSecondConfirm", "onPageFinished->url: "+url);
		// Only this page ends the loading dialog; other pages and redirects leave it showing.
		if (url.contains("confirm/showPage")) {
			EventBus.getDefault().post(new EventObject<String>(UnicomSecondConfirmDialog.class.getSimpleName(),"hide_progress"));
		}
	}
	@Override
	public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		LogUtil.info("UnicomSecondConfirm", "errorCode: "+errorCode+", description: "+description+", failingUrl: "+failingUrl);
		// Set to true on every load error; nothing here clears it.
		SharePreferenceUtil.getInstance(view.getContext()).putBoolean("has_loaded_fail",true);
		if(errorCode==ERROR_HOST_LOOKUP||errorCode==ERROR_CONNECT||errorCode==ERROR_TIMEOUT){
			LogUtil.info("UnicomSecondConfirm","loaded sdk html error, preparing to reload");
		}
	}
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,SslError error) {
		// Cancelling stops the load for any SSL error.
		handler.cancel();
	}
	@TargetApi(21)
	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
		String url=request.getUrl().toString();
		return shouldInterceptRequest(view, url);
	}
	@Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		Process.setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE);
		WebResourceResponse response=null;
		// Empty URLs are passed straight to the default handling.
		if (TextUtils.isEmpty(url)) {
			return super.shouldInterceptRequest(view, url);
		}
		try {
			LogUtil.info("UnicomSecondConfirm", url);
			InputStream inputstream=null;
			String responseType="*/*";
			if (url.contains("jquery-1.11.1.min.js")) {
				inputstream=MobileResourceManager.getInstance().getStream("unicom/jquery-1.11.1.min.js");
				responseType="text/javascript";
			}else if (url.contains("layer.js")) {
				inputstream=MobileResourceManager.getInstance().getStream("unicom/layer.js");
				responseType="text/javascript";
			}else if (url.contains("md5.min.js")) {
				inputstream=MobileResourceManager.getInstance().getStream("unicom/md5.min.js");
				responseType="text/javascript";
			}else if (url.contains("favicon.ico")) {
				inputstream=MobileResourceManager.getInstance().getStream("web/favicon.ico");
				responseType="image/x-icon";
			}else if (url.contains("auth2.css")) {
				inputstream=MobileResourceManager.getInstance().getStream("unicom/auth2.css");
				responseType="text/css";
			}else if (url.contains("h5_06.png")) {
				inputstream=MobileResourceManager.getInstance().getStream("unicom/h5_06.png");
				responseType="image/png";
			}
			// If no name matched or no stream came back, the request falls through to the default
			// handling.
			if (inputstream!=null) {
				response=new WebResourceResponse(responseType, "utf-8", inputstream);
				return response;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return super.shouldInterceptRequest(view, url);
	}
}
