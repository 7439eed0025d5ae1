package com.ralmetia.client.access.model.resp;

import com.ralmetia.base.model.net.resp.BaseResp;

/**
 * 发送验证码结果
 */
public class SendSmsResp extends BaseResp {

	private Integer operator_type;

	public SendSmsResp() {
	}

	public SendSmsResp(boolean flag, String msg) {
		super(flag, msg);
	}

	public Integer getOperator_type() { return operator_type; }
	public void setOperator_type(Integer operator_type) { this.operator_type = operator_type; }
}
