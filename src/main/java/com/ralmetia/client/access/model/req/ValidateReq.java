package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 验证码校验
 */
public class ValidateReq extends BaseReq {

	private String verify_code;
	private String mobile;
	private Integer order_from;

	public ValidateReq() {
	}

	public ValidateReq(String verify_code, String mobile, Integer order_from) {
		this.verify_code = verify_code;
		this.mobile = mobile;
		this.order_from = order_from;
	}

	public String getVerify_code() { return verify_code; }
	public String getMobile() { return mobile; }
	public void setMobile(String mobile) { this.mobile = mobile; }
	public Integer getOrder_from() { return order_from; }
}
