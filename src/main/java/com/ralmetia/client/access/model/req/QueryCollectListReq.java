package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 查询收藏列表
 */
public class QueryCollectListReq extends BaseReq {

	private String user_id;
	private int page_index;
	private int page_size;
	private String last_update_time;

	public QueryCollectListReq(String user_id, int page_index, int page_size, String last_update_time) {
		this.user_id = user_id;
		this.page_index = page_index;
		this.page_size = page_size;
		this.last_update_time = last_update_time;
	}

	public String getUser_id() { return user_id; }
	public int getPage_index() { return page_index; }
	public int getPage_size() { return page_size; }
	public String getLast_update_time() { return last_update_time; }
}
