// Stand-in for the JsBridge library (a WebView-to-Java bridge, not served), a small working replacement:
// a Java handler the page calls by name; it answers through function (when the page gave a callback).
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
	void handler(String data, CallBackFunction function);
}
