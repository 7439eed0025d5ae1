package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 发送开户验证码
 */
public class SendSmsForAccountReq extends BaseReq {

	private String mobile;
	private Integer order_from;

	public SendSmsForAccountReq(String mobile, Integer order_from) {
		this.mobile = mobile;
		this.order_from = order_from;
	}

	public String getMobile() { return mobile; }
	public Integer getOrder_from() { return order_from; }
}
