// Stand-in for the JsBridge library (a WebView-to-Java bridge, not served), a small working replacement:
// takes the page's messages sent with no handler name (or an unknown one): logs them and answers "".
package com.github.lzyzsd.jsbridge;

import android.util.Log;

public class DefaultHandler implements BridgeHandler {
	@Override
	public void handler(String data, CallBackFunction function) {
		Log.i("JsBridge", "message to no handler: " + data);
		if (function != null) {
			function.onCallBack("");
		}
	}
}
