package com.ralmetia.base.core.cache;

import android.content.Context;

/**
 * 接口数据的磁盘缓存（子目录 data）
 */
public class DataDiskCache extends AbsDiskCache<String> {

	public DataDiskCache(Context context, int days, String cacheDir) {
		super(context, days, cacheDir, "data");
	}

	@Override
	protected String encode(String value) {
		return value;
	}

	@Override
	protected String decode(String text) {
		return text;
	}
}
