// Stand-in for the JsBridge library (a WebView-to-Java bridge, not served), a small working replacement.
// Page side (put in by BridgeWebViewClient when a page finishes loading): window.WebViewJavascriptBridge
// with registerHandler(name, function(data, respond)), callHandler(name, data, callback) and
// send(data, callback); a "WebViewJavascriptBridgeReady" event fires on document.
// Page -> Java: the page's calls reach the JavascriptInterface "JsBridgeNative" and go, on the main thread,
// to the handler registered under that name (else the default handler); its answer returns to the page's callback.
// Java -> page: callHandler / send evaluate JS calling the page's handler; its answer returns to the
// CallBackFunction. Calls made before the page is ready wait for it.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
	private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
			+ "var h={},c={},n=0,N=window.JsBridgeNative;"
			+ "function s(v){return v==null?null:(typeof v==='string'?v:JSON.stringify(v));}"
			+ "window.WebViewJavascriptBridge={"
			+ "registerHandler:function(k,f){h[k]=f;},"
			+ "callHandler:function(k,d,f){var id='';if(f){id='js_'+(++n);c[id]=f;}N.send(k||'',s(d),id);},"
			+ "send:function(d,f){this.callHandler('',d,f);},"
			+ "_fromJava:function(k,d,id){var f=h[k];if(!f){if(id)N.respond(id,null);return;}"
			+ "f(d,function(r){if(id)N.respond(id,s(r));});},"
			+ "_callback:function(id,d){var f=c[id];if(f){delete c[id];f(d);}}};"
			+ "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
			+ "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

	private final Handler mMain = new Handler(Looper.getMainLooper());
	private final Map<String, BridgeHandler> mHandlers = new HashMap<String, BridgeHandler>();
	private final Map<String, CallBackFunction> mCallbacks = new HashMap<String, CallBackFunction>();
	private final List<String> mPending = new ArrayList<String>();
	private BridgeHandler mDefaultHandler = new DefaultHandler();
	private boolean mReady;
	private int mNextId;

	public BridgeWebView(Context context) {
		super(context);
		init();
	}

	public BridgeWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
	private void init() {
		getSettings().setJavaScriptEnabled(true);
		addJavascriptInterface(new NativeSide(), "JsBridgeNative");
		setWebViewClient(new BridgeWebViewClient(this));
	}

	public void setDefaultHandler(BridgeHandler handler) {
		mDefaultHandler = handler;
	}

	public void registerHandler(String name, BridgeHandler handler) {
		mHandlers.put(name, handler);
	}

	/** Calls the page's handler name with data; its answer goes to callBack (may be null). */
	public void callHandler(String name, String data, CallBackFunction callBack) {
		String id = "";
		if (callBack != null) {
			id = "java_" + (++mNextId);
			mCallbacks.put(id, callBack);
		}
		runScript("WebViewJavascriptBridge._fromJava(" + quote(name) + "," + quote(data) + "," + quote(id) + ")");
	}

	/** Sends data to the page's default handler (registered under ""). */
	public void send(String data) {
		send(data, null);
	}

	public void send(String data, CallBackFunction callBack) {
		callHandler("", data, callBack);
	}

	void onBridgePageStarted() {
		mReady = false;
	}

	void onBridgePageFinished() {
		evaluateJavascript(BRIDGE_JS, null);
		mReady = true;
		for (String script : mPending) {
			evaluateJavascript(script, null);
		}
		mPending.clear();
	}

	private void runScript(String script) {
		if (mReady) {
			evaluateJavascript(script, null);
		} else {
			mPending.add(script);
		}
	}

	private static String quote(String value) {
		return value == null ? "null" : JSONObject.quote(value);
	}

	/** What the page calls (on a WebView thread): hands each call to the main thread. */
	private class NativeSide {
		@JavascriptInterface
		public void send(final String name, final String data, final String callbackId) {
			mMain.post(new Runnable() {
				@Override
				public void run() {
					BridgeHandler handler = mHandlers.get(name);
					CallBackFunction answer = null;
					if (callbackId != null && callbackId.length() > 0) {
						answer = new CallBackFunction() {
							@Override
							public void onCallBack(String result) {
								runScript("WebViewJavascriptBridge._callback(" + quote(callbackId) + "," + quote(result) + ")");
							}
						};
					}
					(handler != null ? handler : mDefaultHandler).handler(data, answer);
				}
			});
		}

		@JavascriptInterface
		public void respond(final String callbackId, final String data) {
			mMain.post(new Runnable() {
				@Override
				public void run() {
					CallBackFunction callBack = mCallbacks.remove(callbackId);
					if (callBack != null) {
						callBack.onCallBack(data);
					}
				}
			});
		}
	}
}
