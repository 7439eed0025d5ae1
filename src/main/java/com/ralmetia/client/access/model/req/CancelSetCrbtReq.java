package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 订购取消/确认日志
 */
public class CancelSetCrbtReq extends BaseReq {

	private Integer order_from;
	private String mobile;

	public CancelSetCrbtReq(Integer order_from, String mobile) {
		this.order_from = order_from;
		this.mobile = mobile;
	}

	public Integer getOrder_from() { return order_from; }
	public String getMobile() { return mobile; }
}
