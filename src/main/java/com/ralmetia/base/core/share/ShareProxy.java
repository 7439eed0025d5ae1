package com.ralmetia.base.core.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.ralmetia.base.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * 分享代理：把同一份分享参数交给各个分享平台，结果回到 listener（可为 null）。
 */
public class ShareProxy {
	private static final String TAG = "ShareProxy";

	private Context mContext;
	private Platform.ShareParams mShareParams;
	private PlatformActionListener mListener;

	public ShareProxy(Context context, Platform.ShareParams shareParams, PlatformActionListener listener) {
		mContext = context;
		mShareParams = shareParams;
		mListener = listener;
	}

	/**
	 * 分享图片用本地文件：把应用图标存到缓存目录（只存一次），设为 imagePath。
	 */
	public void initImagePath() {
		File file = new File(mContext.getCacheDir(), "share_logo.png");
		try {
			if (!file.exists()) {
				Drawable icon = mContext.getApplicationInfo().loadIcon(mContext.getPackageManager());
				int w = Math.max(1, icon.getIntrinsicWidth()), h = Math.max(1, icon.getIntrinsicHeight());
				Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
				icon.setBounds(0, 0, w, h);
				icon.draw(new Canvas(bitmap));
				FileOutputStream out = new FileOutputStream(file);
				try {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				} finally {
					out.close();
				}
			}
			mShareParams.setImagePath(file.getAbsolutePath());
		} catch (Exception e) {
			LogUtil.error(TAG, "保存分享图片出错", e);
		}
	}

	public void shareForWechat() {
		share("Wechat");
	}

	public void shareForWechatMoments() {
		share("WechatMoments");
	}

	public void shareForSinaWeibo() {
		share("SinaWeibo");
	}

	public void shareForQQ() {
		share("QQ");
	}

	public void shareForQQZone() {
		share("QZone");
	}

	private void share(String platformName) {
		Platform platform = new Platform(mContext, platformName);
		platform.setPlatformActionListener(mListener);
		platform.share(mShareParams);
	}
}
