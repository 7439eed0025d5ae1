// Stand-in for the JsBridge library (a WebView-to-Java bridge, not served), a small working replacement:
// the answer channel of one bridge call.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
	void onCallBack(String data);
}
