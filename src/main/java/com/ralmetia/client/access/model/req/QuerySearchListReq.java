package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 搜索铃声；key_id为热词id（可空）
 */
public class QuerySearchListReq extends BaseReq {

	private String keyword;
	private String key_id;
	private int page_index;
	private int page_size;
	private String last_update_time;

	public QuerySearchListReq(String keyword, String key_id, int page_index, int page_size, String last_update_time) {
		this.keyword = keyword;
		this.key_id = key_id;
		this.page_index = page_index;
		this.page_size = page_size;
		this.last_update_time = last_update_time;
	}

	public String getKeyword() { return keyword; }
	public String getKey_id() { return key_id; }
	public int getPage_index() { return page_index; }
	public int getPage_size() { return page_size; }
	public String getLast_update_time() { return last_update_time; }
}
