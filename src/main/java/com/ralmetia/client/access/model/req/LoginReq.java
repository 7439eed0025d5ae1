package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 手机号加验证码登录
 */
public class LoginReq extends BaseReq {

	private String mobile;
	private String verify_code;

	public LoginReq(String mobile, String verify_code) {
		this.mobile = mobile;
		this.verify_code = verify_code;
	}

	public String getMobile() { return mobile; }
	public String getVerify_code() { return verify_code; }
}
