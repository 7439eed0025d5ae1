package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 查询铃声详情
 */
public class QueryRingInfoReq extends BaseReq {

	private String id;

	public QueryRingInfoReq(String id) {
		this.id = id;
	}

	public String getId() { return id; }
}
