package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 查询首页索引；last_update_time为缓存的时间，没有缓存时为null
 */
public class QueryIndexListReq extends BaseReq {

	private String last_update_time;

	public QueryIndexListReq(String last_update_time) {
		this.last_update_time = last_update_time;
	}

	public String getLast_update_time() { return last_update_time; }
}
