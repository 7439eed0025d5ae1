package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 按手机号查询用户
 */
public class QueryInfoByMobileReq extends BaseReq {

	private String mobile;

	public QueryInfoByMobileReq(String mobile) {
		this.mobile = mobile;
	}

	public String getMobile() { return mobile; }
}
