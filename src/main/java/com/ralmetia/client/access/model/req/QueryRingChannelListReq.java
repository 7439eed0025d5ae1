package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 查询频道列表
 */
public class QueryRingChannelListReq extends BaseReq {

	private Integer type;
	private String last_update_time;

	public QueryRingChannelListReq(Integer type, String last_update_time) {
		this.type = type;
		this.last_update_time = last_update_time;
	}

	public Integer getType() { return type; }
	public String getLast_update_time() { return last_update_time; }
}
