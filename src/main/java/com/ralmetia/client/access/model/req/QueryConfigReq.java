package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 查询配置信息
 */
public class QueryConfigReq extends BaseReq {

	private String user_id;
	private String api_url_version;

	public QueryConfigReq(String user_id, String api_url_version) {
		this.user_id = user_id;
		this.api_url_version = api_url_version;
	}

	public String getUser_id() { return user_id; }
	public String getApi_url_version() { return api_url_version; }
}
