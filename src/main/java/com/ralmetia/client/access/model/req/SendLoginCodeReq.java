package com.ralmetia.client.access.model.req;

import com.ralmetia.base.model.net.req.BaseReq;

/**
 * 发送登录验证码
 */
public class SendLoginCodeReq extends BaseReq {

	private String mobile;
	private String vimage_code;

	public SendLoginCodeReq(String mobile, String vimage_code) {
		this.mobile = mobile;
		this.vimage_code = vimage_code;
	}

	public SendLoginCodeReq(String mobile) {
		this.mobile = mobile;
	}

	public String getMobile() { return mobile; }
	public String getVimage_code() { return vimage_code; }
}
