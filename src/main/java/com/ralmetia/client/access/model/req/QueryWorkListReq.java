package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 查询用户作品
 */
public class QueryWorkListReq extends BaseReq {

	private String user_id;
	private int page_index;

	public QueryWorkListReq(String user_id, int page_index) {
		this.user_id = user_id;
		this.page_index = page_index;
	}

	public String getUser_id() { return user_id; }
	public int getPage_index() { return page_index; }
}
