package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 查询视频彩铃列表
 */
public class QueryVideoListReq extends BaseReq {

	private String tag_id;
	private int page_index;
	private int page_size;
	private String last_update_time;

	public QueryVideoListReq(String tag_id, int page_index, int page_size, String last_update_time) {
		this.tag_id = tag_id;
		this.page_index = page_index;
		this.page_size = page_size;
		this.last_update_time = last_update_time;
	}

	public String getTag_id() { return tag_id; }
	public int getPage_index() { return page_index; }
	public int getPage_size() { return page_size; }
	public String getLast_update_time() { return last_update_time; }
}
