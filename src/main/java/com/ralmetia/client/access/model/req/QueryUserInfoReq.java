package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 按手机号查询用户（移动取号登录）
 */
public class QueryUserInfoReq extends BaseReq {

	private String mobile;
	private Integer order_from;
	private Integer login_type;

	public QueryUserInfoReq(String mobile, Integer order_from, Integer login_type) {
		this.mobile = mobile;
		this.order_from = order_from;
		this.login_type = login_type;
	}

	public String getMobile() { return mobile; }
	public Integer getOrder_from() { return order_from; }
	public Integer getLogin_type() { return login_type; }
}
