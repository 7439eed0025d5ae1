package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 查询用户作品
 */
public class QueryWorkListReq extends BaseReq {

	private String user_id;

	public QueryWorkListReq(String user_id) {
		this.user_id = user_id;
	}

	public String getUser_id() { return user_id; }
}
