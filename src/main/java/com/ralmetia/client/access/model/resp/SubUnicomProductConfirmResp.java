package com.ralmetia.client.access.model.resp;

import com.ralmetia.base.model.net.resp.BaseResp;

/**
 * 联通订购确认页地址
 */
public class SubUnicomProductConfirmResp extends BaseResp {

	private String confirm_url;

	public SubUnicomProductConfirmResp() {
	}

	public SubUnicomProductConfirmResp(boolean flag, String msg) {
		super(flag, msg);
	}

	public String getConfirm_url() { return confirm_url; }
	public void setConfirm_url(String confirm_url) { this.confirm_url = confirm_url; }
}
