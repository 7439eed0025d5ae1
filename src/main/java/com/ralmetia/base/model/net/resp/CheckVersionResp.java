package com.ralmetia.base.model.net.resp;

/**
 * 检查版本接口的响应
 */
public class CheckVersionResp extends BaseResp {

	public CheckVersionResp() {
	}

	public CheckVersionResp(boolean flag, String msg) {
		super(flag, msg);
	}
}
