// Stand-in for ShareSDK (a share service, not rebuilt): a share platform (Wechat, QQ, ...). The share
// service can't be reached here, so share() reports onError (an IOException naming the platform) to the
// listener, on the main looper: the plainest honest outcome; nothing is ever sent. Tests may switch
// `answer` to ANSWER_COMPLETE or ANSWER_CANCEL to stand for what the service would report instead.
package cn.sharesdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;

public class Platform {
	public static final int SHARE_WEBPAGE = 4;
	public static final int SHARE_MUSIC = 5;
	private static final int ACTION_SHARE = 9;
	public static final int ANSWER_ERROR = 0, ANSWER_COMPLETE = 1, ANSWER_CANCEL = 2;
	/** What share() reports (the share service's answer); ANSWER_ERROR unless a test switches it. */
	public static volatile int answer = ANSWER_ERROR;

	private final String mName;
	private PlatformActionListener mListener;

	public Platform(Context context, String name) {
		mName = name;
	}

	public String getName() {
		return mName;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		mListener = listener;
	}

	public void share(ShareParams params) {
		Log.i("ShareSDK", "share to " + mName + " " + params.values + ", answer " + answer);
		final PlatformActionListener listener = mListener;
		if (listener == null) {
			return;
		}
		final int a = answer;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (a == ANSWER_COMPLETE) {
					listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
				} else if (a == ANSWER_CANCEL) {
					listener.onCancel(Platform.this, ACTION_SHARE);
				} else {
					listener.onError(Platform.this, ACTION_SHARE,
							new IOException("share service for " + mName + " is not reachable"));
				}
			}
		});
	}

	/** What to share. */
	public static class ShareParams {
		final HashMap<String, Object> values = new HashMap<String, Object>();

		public void setTitle(String title) {
			values.put("title", title);
		}

		public void setTitleUrl(String titleUrl) {
			values.put("titleUrl", titleUrl);
		}

		public void setText(String text) {
			values.put("text", text);
		}

		public void setUrl(String url) {
			values.put("url", url);
		}

		public void setImageUrl(String imageUrl) {
			values.put("imageUrl", imageUrl);
		}

		public void setImagePath(String imagePath) {
			values.put("imagePath", imagePath);
		}

		public void setComment(String comment) {
			values.put("comment", comment);
		}

		public void setSite(String site) {
			values.put("site", site);
		}

		public void setSiteUrl(String siteUrl) {
			values.put("siteUrl", siteUrl);
		}

		public void setMusicUrl(String musicUrl) {
			values.put("musicUrl", musicUrl);
		}

		public void setShareType(int shareType) {
			values.put("shareType", shareType);
		}
	}
}
