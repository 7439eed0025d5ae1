// Stand-in for afinal's FinalHttp (an HTTP library, not served), a small working replacement on OkHttp:
// downloads to a file and multipart posts, answering through an AjaxCallBack on the main thread.
package net.tsz.afinal;

import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;
import net.tsz.afinal.http.HttpHandler;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class FinalHttp {
	private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
			.connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();

	/** Downloads url into the file target (folders made as needed); onSuccess gets that file. */
	public HttpHandler<File> download(String url, String target, AjaxCallBack<File> callBack) {
		Request request = new Request.Builder().url(url).build();
		return new HttpHandler<File>(CLIENT.newCall(request), new File(target), callBack).start();
	}

	/** Posts params as multipart/form-data; onSuccess gets the response text. */
	public <T> HttpHandler<T> post(String url, AjaxParams params, AjaxCallBack<T> callBack) {
		Request request = new Request.Builder().url(url).post(params.getEntity()).build();
		return new HttpHandler<T>(CLIENT.newCall(request), null, callBack).start();
	}
}
