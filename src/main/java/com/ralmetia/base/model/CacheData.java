package com.ralmetia.base.model;

/**
 * 从磁盘缓存读出的一条数据：是否命中、数据内容及其最后更新时间
 */
public class CacheData {

	private boolean has_cache;
	private String data;
	private String last_update_time;

	public CacheData() {
	}

	public CacheData(boolean has_cache) {
		this.has_cache = has_cache;
	}

	public CacheData(boolean has_cache, String data, String last_update_time) {
		this.has_cache = has_cache;
		this.data = data;
		this.last_update_time = last_update_time;
	}

	public boolean has_cache() {
		return has_cache;
	}

	public void setHas_cache(boolean has_cache) {
		this.has_cache = has_cache;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getLast_update_time() {
		return last_update_time;
	}

	public void setLast_update_time(String last_update_time) {
		this.last_update_time = last_update_time;
	}
}
