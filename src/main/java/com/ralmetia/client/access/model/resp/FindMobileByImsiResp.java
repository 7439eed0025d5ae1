package com.ralmetia.client.access.model.resp;

import com.ralmetia.base.model.net.resp.BaseResp;

/**
 * 按IMSI取号
 */
public class FindMobileByImsiResp extends BaseResp {

	private String mobile;

	public FindMobileByImsiResp() {
	}

	public FindMobileByImsiResp(boolean flag, String msg) {
		super(flag, msg);
	}

	public String getMobile() { return mobile; }
	public void setMobile(String mobile) { this.mobile = mobile; }
}
