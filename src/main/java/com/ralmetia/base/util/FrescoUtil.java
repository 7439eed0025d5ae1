package com.ralmetia.base.util;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

/**
 * 图片加载：交给 SimpleDraweeView（后台解码、内存缓存，网络图片另存 cacheDir/image_cache，ClearCacheActivity 清除它）。
 */
public class FrescoUtil {
	private static final String TAG = "FrescoUtil";

	/** 应用启动时调用；加载线程与缓存在首次加载时建立，这里只记下缓存目录。 */
	public static void initialize(Context context) {
		LogUtil.info(TAG, "图片缓存目录: " + new File(context.getCacheDir(), "image_cache"));
	}

	/** 网络（http/https）或本地路径的图片；地址为空时清空图片。 */
	public static void loadImage(SimpleDraweeView view, String url) {
		view.setImageURI(StringUtil.isBlank(url) ? null
				: url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url));
	}

	/** 本地文件图片；路径为空时清空图片。 */
	public static void loadFileImage(SimpleDraweeView view, String path) {
		view.setImageURI(StringUtil.isBlank(path) ? null : Uri.fromFile(new File(path)));
	}

	/** 资源图片，立即显示，并取消该控件上未完成的加载。 */
	public static void loadResImage(SimpleDraweeView view, int resId) {
		view.setImageURI(Uri.parse("res:///" + resId));
	}

	/** 应用退出时调用；加载线程是守护线程，随进程结束。 */
	public static void shutDown() {
		LogUtil.info(TAG, "图片加载结束");
	}
}
