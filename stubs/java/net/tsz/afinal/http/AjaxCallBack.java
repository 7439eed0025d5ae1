// Stand-in for afinal's FinalHttp (an HTTP library, not served), a small working replacement: the result
// callbacks of a request, all called on the main thread. onLoading is called only after progress(true, rate),
// at most once per rate ms and once at the end.
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {
	private boolean mProgress;
	private int mRate = 1000;

	/** Turns progress callbacks on or off; rate: the least time between two onLoading calls, in ms. */
	public AjaxCallBack<T> progress(boolean progress, int rate) {
		mProgress = progress;
		mRate = rate;
		return this;
	}

	public boolean isProgress() {
		return mProgress;
	}

	public int getRate() {
		return mRate;
	}

	public void onStart() {
	}

	/** count: total bytes (-1 when unknown), current: bytes so far. */
	public void onLoading(long count, long current) {
	}

	public void onSuccess(T t) {
	}

	/** errorNo: the HTTP status of a refused request, 0 for a transport error. */
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
