package com.ralmetia.client.module.video;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.ralmetia.base.util.LogUtil;
import com.ralmetia.base.util.NetUtil;
import com.ralmetia.base.util.ThreadUtil;
import com.ralmetia.client.domain.event.EventObject;
import com.ralmetia.client.util.SharePreferenceUtil;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Map;

/**
 * Bridge WebView client that reloads the page whose URL contains "mobile/sdk" by posting a "load"
 * event tagged with mTag, and answers some script, style and image requests from
 * MobileResourceManager instead of the network.
 */
public class MobileWebViewClient extends BridgeWebViewClient {

    private String mTag;
    private boolean mTimeouted;
    private int mErrorRetryCount;
    private int mRetryCount;

    public MobileWebViewClient(BridgeWebView webView, String tag) {
        super(webView);
        this.mTag = tag;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        //提高优先级
        Process.setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE);
        super.onPageStarted(view, url, favicon);
        // Only the sdk page arms the watcher. onPageFinished for that page, a network error on it,
        // or the third timeout reload disarms it.
        if (url.contains("mobile/sdk")) {
            mTimeouted = true;
        }

        //设置监听线程，超时需要自动重新加载
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Each onPageStarted starts its own watcher. It checks every 15 s and exits once
                // mTimeouted is false. mRetryCount only ever grows, so at most three timeout
                // reloads happen for this client: checks at 15, 30 and 45 s reload, the 60 s check
                // clears the flag, and the 75 s check exits.
                while (true) {
                    ThreadUtil.sleep(15000);
                    if (!mTimeouted) {
                        return;
                    }
                    if (mRetryCount < 3) {
                        LogUtil.info("MobileOrder", "loaded sdk html timeout, preparing to reload, has retried "
                                + mRetryCount + " times ");
                        mRetryCount++;
                        EventBus.getDefault().post(new EventObject<>(mTag, "load"));
                    } else {
                        mTimeouted = false;
                    }
                }
            }
        });
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (url.contains("mobile/sdk")) {
            mTimeouted = false;
        }
        LogUtil.info("MobileOrder", "onPageFinished->url: " + url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        LogUtil.info("MobileOrder", "errorCode: " + errorCode + ", description: "
                + description + ", failingUrl: " + failingUrl);
        // Set on any load error. It is cleared only when jquery.combine.min.js is requested.
        SharePreferenceUtil.getInstance((view.getContext())).putBoolean("has_loaded_fail", true);
        // Only host lookup, connect and timeout errors lead to a reload. Clearing mTimeouted first
        // keeps the watcher from posting a second reload for the same failure. Error reloads are
        // capped at three.
        if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT) {
            if (failingUrl.contains("mobile/sdk")) {
                LogUtil.info("MobileOrder", "loaded sdk html error, preparing to reload");
                mTimeouted = false;
                if (mErrorRetryCount < 3) {
                    mErrorRetryCount++;
                    EventBus.getDefault().post(new EventObject<>(mTag, "load"));
                }
            }
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        String jsName = SharePreferenceUtil.getInstance(view.getContext()).getMobileJsName();
        if (url.contains(jsName)) {
            LogUtil.info("MobileOrder", "new api: " + url);
            try {
                if (NetUtil.isNetworkConnected(view.getContext())) {
                    LogUtil.info("MobileOrder", "from net: start download " + jsName);
                    MobileResourceManager.getInstance().download(url, request.getRequestHeaders());
                    Map<String, String> headers = null;
                    byte[] bytes = null;
                    boolean flag = true;
                    // 等待下载完成
                    while (flag) {
                        headers = MobileResourceManager.getInstance().getHeaders();
                        bytes = MobileResourceManager.getInstance().getBytes();
                        if (headers != null && bytes != null) {
                            flag = false;
                        } else {
                            ThreadUtil.sleep(1000);
                        }
                    }
                    LogUtil.info("MobileOrder", "from net: loaded " + jsName);
                    InputStream inputStream = new ByteArrayInputStream(bytes);
                    // A fixed 200 "OK" response carrying the downloaded headers and body.
                    return new WebResourceResponse(null, null, 200, "OK", headers, inputStream);
                }
            } catch (Exception e) {
                LogUtil.info("MobileOrder", "shouldInterceptRequest: " + e);
            }
        }
        // Reached when offline, when the URL does not contain jsName, or when the download throws.
        // The bundled-asset mapping below still applies.
        return this.shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        Process.setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE);
        if (TextUtils.isEmpty(url)) {
            return super.shouldInterceptRequest(view, url);
        }
        try {
            LogUtil.info("MobileOrder", url);
            //用户点击了退出按钮
            if (url.contains("charge/quitPay")) {
                EventBus.getDefault().post(new EventObject<>(mTag, "hide_show_progress"));
            }
            // URLs are matched by substring and the first matching branch wins.
            InputStream inputStream = null;
            String mime = "*/*";
            if (url.contains("jquery.combine.min.js")) {
                SharePreferenceUtil.getInstance(view.getContext()).putBoolean("has_loaded_fail", false);
                inputStream = MobileResourceManager.getInstance().getJsStream("jquery.combine.min.js");
                mime = "text/javascript";
            } else if (url.contains("migu.combine.1.0.4.min.js")) {
                inputStream = MobileResourceManager.getInstance().getJsStream("migu.combine.1.0.4.min.js");
                mime = "text/javascript";
            } else if (url.contains("index.d.1.0.3.min.js")) {
                inputStream = MobileResourceManager.getInstance().getJsStream("index.d.1.0.3.min.js");
                mime = "text/javascript";
            } else if (url.contains("favicon.ico")) {
                inputStream = MobileResourceManager.getInstance().getStream("web/favicon.ico");
                mime = "image/x-icon";
            } else if (url.contains("music/Common/style.css")) {
                inputStream = MobileResourceManager.getInstance().getStream("migu/style.css");
                mime = "text/css";
            } else if (url.contains("music/Common/img/closeNavBtn_m.png")) {
                inputStream = MobileResourceManager.getInstance().getStream("migu/closeNavBtn_m.png");
                mime = "image/png";
            } else if (url.contains("music/Common/img/bottom.png")) {
                inputStream = MobileResourceManager.getInstance().getStream("migu/bottom.png");
                mime = "image/png";
            } else if (url.contains("music/Common/img/migu-logo.png")) {
                inputStream = MobileResourceManager.getInstance().getStream("migu/migu-logo.png");
                mime = "image/png";
            } else if (url.contains("music/Common/img/end.png")) {
                inputStream = MobileResourceManager.getInstance().getStream("migu/end.png");
                mime = "image/png";
            } else if (url.contains("music/Common/img/lock.png")) {
                inputStream = MobileResourceManager.getInstance().getStream("migu/lock.png");
                mime = "image/png";
            } else if (url.contains("music/Common/img/slide.png")) {
                inputStream = MobileResourceManager.getInstance().getStream("migu/slide.png");
                mime = "image/png";
            } else if (url.contains("music/Common/img/pay_logo_ear.gif")) {
                inputStream = MobileResourceManager.getInstance().getStream("migu/pay_logo_ear.gif");
                mime = "image/gif";
            }
            // With no local stream the request falls back to default loading.
            if (inputStream != null) {
                return new WebResourceResponse(mime, "utf-8", inputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.shouldInterceptRequest(view, url);
    }
}
