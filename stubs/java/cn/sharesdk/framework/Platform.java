// Stand-in for ShareSDK (a share service, not rebuilt): a share platform (Wechat, QQ, ...). The share
// service can't be reached here, so share() always reports onError (an IOException naming the platform)
// to the listener, on the main looper: the plainest honest outcome; nothing is ever sent.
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
		Log.i("ShareSDK", "share to " + mName + " " + params.values + ": share service unreachable");
		final PlatformActionListener listener = mListener;
		if (listener == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onError(Platform.this, ACTION_SHARE,
						new IOException("share service for " + mName + " is not reachable"));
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
