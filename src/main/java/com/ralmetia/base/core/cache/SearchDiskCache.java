package com.ralmetia.base.core.cache;

import android.content.Context;

/**
 * 搜索联想词的磁盘缓存（子目录 search）
 */
public class SearchDiskCache extends AbsDiskCache<String> {

	public SearchDiskCache(Context context, int days, String cacheDir) {
		super(context, days, cacheDir, "search");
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
